/*
 * Lets the user choose between SMS code verification and password verification. Each button opens
 * the matching activity on top of this one. Back, whether from the system or the toolbar icon,
 * goes through one callback that clears the stored number and password and returns to
 * VerifyNumberActivity.
 */
package com.garvatro.fmobile.ui.activity.authentication

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.garvatro.fmobile.databinding.ActivitySelectCodeOrPasswordBinding
import com.garvatro.fmobile.extension.setStatusBarTransparent
import com.garvatro.fmobile.storage.NumberLoginStorage
import com.garvatro.fmobile.storage.PasswordStorage

class SelectCodeOrPasswordActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySelectCodeOrPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySelectCodeOrPasswordBinding.inflate(layoutInflater)
        setStatusBarTransparent()
        setContentView(binding.root)
        setupToolbar()
        setupButtons()
        setupOnBackPressed()
    }

    private fun setupToolbar() {
        binding.selectCodeOrPasswordToolbar.onIconLeftClickListener {
            // Goes through the dispatcher so the callback from setupOnBackPressed handles it
            // instead of a plain finish.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setupOnBackPressed() {
        // Enabled from the start, so it takes every back press while this activity is at least
        // started; it never calls finish itself.
        val backPress = object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                NumberLoginStorage(this@SelectCodeOrPasswordActivity).deleteNumber()
                PasswordStorage(this@SelectCodeOrPasswordActivity).deletePassword()

                val intent = Intent(this@SelectCodeOrPasswordActivity, VerifyNumberActivity::class.java)
                // With CLEAR_TOP, if VerifyNumberActivity is already in the task, the activities
                // above it, this one included, are removed.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            }
        }

        onBackPressedDispatcher.addCallback(this, backPress)
    }

    private fun setupButtons() {
        binding.selectCodeOrPasswordButtomSMS.setOnClickListener {
            startActivity(
              Intent(this@SelectCodeOrPasswordActivity, VerifyCodeActivity::class.java)
            )
        }

        binding.selectCodeOrPasswordButtom.setOnClickListener {
            startActivity(
              Intent(this@SelectCodeOrPasswordActivity, VerifyPasswordActivity::class.java)
            )
        }
    }
}
