/*
 * Shows a searchable list of FAQ entries and routes taps on them. An ordinary entry opens
 * FAQAnswerActivity with the entry text as an extra, while the "not found" entry opens a DialogFAQ
 * that collects a suggestion. A confirmed suggestion is reported to analytics and posted to a
 * Slack channel through MessageSender, then an acknowledgment dialog follows. Search text reaches
 * the adapter only after the search bar's debounce, so filtering happens inside AdapterFAQ.
 */
package com.garvatro.fmobile.ui.activity.userArea

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.R
import com.garvatro.fmobile.analytics.AnalyticsEventFactory
import com.garvatro.fmobile.databinding.ActivityFaqBinding
import com.garvatro.fmobile.network.service.SlackApiService
import com.garvatro.fmobile.ui.dialog.DialogFAQ
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterFAQ
import com.garvatro.fmobile.util.MessageSender
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class FAQActivity : AppCompatActivity(), AdapterFAQ.FAQItemClickListener {

    private lateinit var binding: ActivityFaqBinding
    private lateinit var adapterFAQ: AdapterFAQ
    private lateinit var recyclerView: RecyclerView
    private lateinit var dialogFAQNotFind: DialogFAQ

    /**
     * Built during construction, before onCreate; property initializers run in order, so this must
     * stay above messageSender, which takes it as a constructor argument.
     */
    private val slackApiService =
        Retrofit.Builder()
            .baseUrl("https://slack.com/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(SlackApiService::class.java)

    private val messageSender =  MessageSender(this, slackApiService)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFaqBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
    }

    private fun setupViews(){
        // setupRecyclerView must run first, because it initializes the lateinit adapterFAQ that
        // the search callback filters.
        setupRecyclerView(); settingToolBar(); setupSearchBar()
    }

    private fun setupSearchBar(){
        binding.faqSearchBar.onDebounceText{ myText -> adapterFAQ.filter(myText)}
    }

    private fun setupRecyclerView(){
        recyclerView = binding.recyclerViewFAQ
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The faq_not_find string is the fifth and last entry, after the four question strings.
        val data = listOf(getString(R.string.faq1), getString(R.string.faq2), getString(R.string.faq3), getString(R.string.faq4), getString(R.string.faq_not_find))
        adapterFAQ = AdapterFAQ(data)
        adapterFAQ.itemClickListener = this
        recyclerView.adapter = adapterFAQ
    }

    private fun settingToolBar(){
        binding.faqToolbar.onIconLeftClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    /**
     * AdapterFAQ supplies notFindQuestion, which chooses between the suggestion dialog and the
     * answer screen.
     */
    override fun onItemClick(faqItem: String, notFindQuestion: Boolean) {
        Log.i("MADS", "onItemClick: " + "notFindQuestion: " + notFindQuestion + " faqItem: " + faqItem)
        if(notFindQuestion){
            // dialogFAQNotFind is assigned before show, so the callback can dismiss it. The
            // callback acts only when activate is true, so closing the dialog without confirming
            // sends nothing.
            dialogFAQNotFind = DialogFAQ(null, null, true, {
                    activate, suggestion ->  if(activate){
                        AnalyticsEventFactory.informFirebaseFromFAQ(this, false, "Não encontrei minha dúvida!", suggestion)
                        sendSuggestion("",  suggestion); dialogFAQNotFind.dismiss(); showDialogFAQAcknowledgment()
                    }})
            dialogFAQNotFind.show(supportFragmentManager, "DialogFAQ")
        } else {
            val intent = Intent(this, FAQAnswerActivity::class.java).apply {
                putExtra("faqItem", faqItem)
            }
            startActivity(intent)
        }
    }

    private fun showDialogFAQAcknowledgment(){
        // Launching on the main dispatcher keeps the fragment transaction on the UI thread.
        // Because lifecycleScope is cancelled with the activity, the dialog is not shown after the
        // activity is destroyed.
        lifecycleScope.launch(Dispatchers.Main){
            val dialogFAQAcknowledgment = DialogFAQ(null, true)
            dialogFAQAcknowledgment.show(supportFragmentManager, "DialogFAQ")
        }
    }

    /**
     * contextSuggestion defaults to empty, and the only call here passes "" explicitly; the
     * channel name is fixed.
     */
    private fun sendSuggestion(contextSuggestion: String = "",  suggestion: String){
        messageSender.sendToSlackChannel("YOUR_SLACK_BOT_TOKEN", "#faq-fmobile", contextSuggestion, suggestion)
    }

}
