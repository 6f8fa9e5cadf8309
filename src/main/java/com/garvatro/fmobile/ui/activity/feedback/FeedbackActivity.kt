/*
 * Hosts a feedback web page in a WebView under a toolbar whose left icon goes back. onCreate
 * inflates the layout, wires the toolbar, then configures the WebView. A loading view stays up
 * until a page finishes, and an empty view replaces it when the link is empty.
 */
package com.garvatro.fmobile.ui.activity.feedback

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import java.net.URISyntaxException
import androidx.appcompat.app.AppCompatActivity
import com.garvatro.fmobile.constant.Constants
import com.garvatro.fmobile.databinding.ActivityFeedbackBinding
import com.garvatro.fmobile.extension.setStatusBarTransparent

private const val TAG = "FeedbackActivity"

class FeedbackActivity : AppCompatActivity() {

    private lateinit var binding: ActivityFeedbackBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarTransparent()
        setupToolbar()
        setupWebView(Constants.FEEDBACK_LINK)
    }

    private fun setupToolbar() {
        binding.apply {
            feedbackToolbar.onIconLeftClickListener { onBackPressedDispatcher.onBackPressed() }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(feedbackLink: String) {
        // An empty link shows only the empty view, and no client is set and nothing is loaded.
        if (feedbackLink.isEmpty()) {
            binding.feedbackLoading.visibility = View.GONE
            binding.feedbackEmpty.visibility = View.VISIBLE
            return
        }

        binding.feedbackEmpty.visibility = View.GONE

        binding.feedbackWebView.settings.javaScriptEnabled = true
        // onPageFinished fires for each finished page, so later navigations just set the loading
        // view to GONE again.
        binding.feedbackWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.feedbackLoading.visibility = View.GONE
            }

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                if (url.startsWith("intent://")) {
                    val intent = try {
                        Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    } catch (e: URISyntaxException) {
                        return true
                    }

                    val fallbackUrl = intent?.getStringExtra("browser_fallback_url")

                    if (fallbackUrl != null &&
                        (fallbackUrl.startsWith("https://", ignoreCase = true) ||
                            fallbackUrl.startsWith("http://", ignoreCase = true))
                    ) {
                        view?.loadUrl(fallbackUrl)
                        return true
                    }
                }

                // false lets the WebView load the URL itself, including intent URIs that have no
                // usable fallback.
                return false
            }
        }

        binding.feedbackWebView.loadUrl(Constants.FEEDBACK_LINK)
    }
}
