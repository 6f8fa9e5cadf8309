/*
 * Shows the contact channels fetched from the network and lets the user open each one. onCreate
 * registers a response listener on the shared applicationQueueRequest before queuing a
 * RequestGETContactUs. A successful CONTACT_US reply is parsed, saved to ContactUsStorage and
 * bound to AdapterContactUs. That adapter's callbacks dispatch by idType to dialer, email or
 * browser intents. Loading visibility is toggled in main-dispatcher coroutines, and
 * pull-to-refresh queues the same request again.
 */
package com.garvatro.fmobile.ui.activity.contactus

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garvatro.fmobile.R
import com.garvatro.fmobile.constant.EnumAlertType
import com.garvatro.fmobile.databinding.ActivityContactUsBinding
import com.garvatro.fmobile.extension.showMessage
import com.garvatro.fmobile.model.ModelContactUs
import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.request.RequestGETContactUs
import com.garvatro.fmobile.network.response.ResponseContactUs
import com.garvatro.fmobile.storage.ContactUsStorage
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterContactUs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * These values are compared against ModelContactUs.idType in the item click handler; any other
 * idType is ignored on click.
 */
const val SAC = 1
const val EMAIL = 2
const val SUPPORT = 3
const val FINANCIAL = 4
const val SALES = 5

class ContactUsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityContactUsBinding

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: AdapterContactUs
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityContactUsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        settingToolBar()
        setupListenerResponseRequest()
        setupRequestContactUs()
        setupSwipeRefreshLayout()
    }

    private fun setupSwipeRefreshLayout() {
        swipeRefreshLayout = binding.contactUsSwipeRefreshLayout
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent)
        swipeRefreshLayout.setOnRefreshListener {
            // The swipe spinner is cleared at once, because setupRequestContactUs shows its own
            // contactUsLoading indicator instead.
            swipeRefreshLayout.isRefreshing = false
            setupRequestContactUs()
        }
    }

    private fun settingToolBar() {
        binding.contactUsToolbar.onIconLeftClickListener { finish() }
    }

    private fun setupRequestContactUs() {
        showLoading()
        // If applicationQueueRequest is null, nothing is queued and no listener was set, so the
        // loading indicator stays visible.
        applicationQueueRequest?.addRequest(RequestGETContactUs().getRequest())
    }

    private fun onResponseContactUs(contacts: List<ModelContactUs>) {
        // Launched on Main so view updates run on the UI thread whatever thread delivers the
        // response; the storage save runs there too.
        lifecycleScope.launch(Dispatchers.Main) {
            ContactUsStorage(this@ContactUsActivity).saveContactUs(contacts)
            recyclerView = binding.contactUsRecyclerView
            // A new adapter is built on every successful response, so each refresh replaces the
            // whole list.
            adapter = AdapterContactUs(this@ContactUsActivity, contacts.toMutableList())

            // onClickLink opens the item's extraInformation as a URL, separately from the idType
            // dispatch used for item clicks.
            adapter.onClickLink = {
                openWebPage(it.extraInformation)
            }

            // Items with null or blank information do nothing. Otherwise idType picks the action:
            // SAC dials the number, EMAIL composes to that address, and SUPPORT, FINANCIAL and
            // SALES open it as a URL.
            adapter.onClickItem = {
                if (!it.information.isNullOrBlank()) {
                    when (it.idType) {
                        SAC -> {
                            openCallingApp(phone = it.information)
                        }

                        EMAIL -> {
                            sendEmail(
                                recipient = it.information,
                                subject = "",
                                body = ""
                            )
                        }

                        SUPPORT, FINANCIAL, SALES -> {
                            openWebPage(url = it.information)
                        }
                    }
                }
            }
            recyclerView.adapter = adapter
            hideLoading()
        }
    }

    private fun setupListenerResponseRequest() {
        applicationQueueRequest?.setOnResponseListener { response ->

            if (response.status && response.requestType == RequestType.CONTACT_US) {
                val contacts = ResponseContactUs.getContacts(response.data)
                onResponseContactUs(contacts)
            } else {
                hideLoading()
            }
        }
    }

    private fun showLoading() {
        lifecycleScope.launch(Dispatchers.Main) {
            binding.contactUsLoading.visibility = View.VISIBLE
        }
    }

    private fun hideLoading() {
        lifecycleScope.launch(Dispatchers.Main) {
            binding.contactUsLoading.visibility = View.GONE
        }

    }

    private fun openWebPage(url: String) {
        try {
            // Uri.parse does not validate the link; a link nothing can open fails at
            // startActivity, and the catch turns that into an error message.
            val webpage: Uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, webpage)
            startActivity(intent)
        } catch (e: Exception) {
            showMessage(
                message = "Link inválido ou sem método de abertura localizado.",
                alertType = EnumAlertType.ERROR
            )
        }

    }

    private fun openCallingApp(phone: String) {
        try {
            val intent = Intent(Intent.ACTION_DIAL)
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            intent.data = Uri.parse("tel:$phone")
            startActivity(intent)
        } catch (e: Exception) {
            showMessage(
                message = "Nenhum aplicativo de telefone disponível.",
                alertType = EnumAlertType.ERROR
            )
        }

    }

    private fun sendEmail(recipient: String, subject: String, body: String) {
        try {
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                // The bare mailto: data limits handlers to email apps; the recipient is passed in
                // EXTRA_EMAIL as a one-element array.
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf<String>(recipient))
                putExtra(Intent.EXTRA_SUBJECT, subject)
                putExtra(Intent.EXTRA_TEXT, body)
            }
            startActivity(intent)
        } catch (e: Exception) {
            showMessage(
                message = "Nenhum aplicativo de email disponível",
                alertType = EnumAlertType.ERROR
            )
        }

    }


}
