/*
 * Acts as a menu that opens the FAQ, user guide, contact and invoice screens, each through
 * openUserAreas. The contact and invoice buttons are shown or hidden once, in onCreate, from
 * stored data. Changes to that storage show up only when the activity is created again.
 */
package com.garvatro.fmobile.ui.activity.userArea

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.garvatro.fmobile.databinding.ActivityUserAreaBinding
import com.garvatro.fmobile.storage.ContactUsStorage
import com.garvatro.fmobile.storage.TokenStorage
import com.garvatro.fmobile.ui.activity.contactus.ContactUsActivity
import com.garvatro.fmobile.ui.activity.invoices.MyInvoicesActivity

class UserAreaActivity : AppCompatActivity() {

    private lateinit var binding: ActivityUserAreaBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserAreaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupUI()
    }

    private fun setupUI(){
        settingToolBar(); setupButtonFAQ(); setupButtonUserGuide(); setupButtonContactUs(); setupButtonMyInvoices()
    }

    private fun settingToolBar(){
        binding.userAreaToolbar.onIconLeftClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    private fun setupButtonFAQ(){
        binding.userAreaButtonFAQ.setOnClickListener { openUserAreas(FAQActivity::class.java) }
    }

    private fun setupButtonUserGuide(){
        binding.userAreaButtonUserGuide.setOnClickListener { openUserAreas(UserGuideActivity::class.java) }
    }

    private fun setupButtonContactUs(){
        val contactUs = ContactUsStorage(this)
        // The button appears only when ContactUsStorage returns a non-empty result; when it is
        // hidden, no click listener is attached.
        val isEmpty = contactUs.getContactUs().isEmpty()
        if(!isEmpty){
            binding.userAreaButtonContactUs.visibility = View.VISIBLE
            binding.userAreaButtonContactUs.setOnClickListener { openUserAreas(ContactUsActivity::class.java) }
        } else {
            binding.userAreaButtonContactUs.visibility = View.GONE
        }
    }

    private fun setupButtonMyInvoices(){
        val tokenStorage = TokenStorage(this)
        // Scope 32 grants access to invoices
        val containsScope = tokenStorage.getStringScopes().contains(32)

        // Visibility depends only on the scope check. The listener below is attached in both
        // cases, but a GONE button cannot be tapped.
        if(containsScope){ binding.userAreaButtonMyInvoices.visibility = View.VISIBLE } else { binding.userAreaButtonMyInvoices.visibility = View.GONE }

        binding.userAreaButtonMyInvoices.setOnClickListener { openUserAreas(MyInvoicesActivity::class.java) }
    }

    /**
     * Starts the given activity class with no extras; the type bound limits callers to
     * AppCompatActivity subclasses.
     */
    private fun openUserAreas(classOpen: Class<out AppCompatActivity>){
        val intent = Intent(this, classOpen)
        startActivity(intent)
    }
}
