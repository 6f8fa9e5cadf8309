/*
 * Shows the answer to one frequently asked question chosen by the "faqItem" intent extra, and lets
 * the user share it as plain text or rate it as useful or not. onCreate sets up the toolbar, then
 * fills faqList with four FAQItem entries from string resources. It then matches the incoming
 * title against those resources to pick an entry and hide its empty sections, and finally wires
 * the rating buttons. setupIntent sets faqTitle and faqAnswer once, and the share and rating
 * handlers read them later. Each rating goes to analytics and, through MessageSender, to Slack
 * over a Retrofit service.
 */
package com.garvatro.fmobile.ui.activity.userArea

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.garvatro.fmobile.R
import com.garvatro.fmobile.analytics.AnalyticsEventFactory
import com.garvatro.fmobile.databinding.ActivityFaqAnswerBinding
import com.garvatro.fmobile.network.service.SlackApiService
import com.garvatro.fmobile.ui.dialog.DialogFAQ
import com.garvatro.fmobile.util.MessageSender
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class FAQAnswerActivity : AppCompatActivity() {
    private lateinit var binding: ActivityFaqAnswerBinding
    /**
     * Retrofit client aimed at the Slack host with Gson conversion, built once for each activity
     * instance as it is constructed.
     */
    private val slackApiService: SlackApiService = Retrofit.Builder()
        .baseUrl("https://slack.com/")
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(SlackApiService::class.java)
    /**
     * Receives the activity itself during construction, before onCreate has run.
     */
    private val messageSender: MessageSender = MessageSender(this, slackApiService)
    /**
     * setupIntent reads this list by index 0 to 3, so the order of the adds in initializeResources
     * must match the faq1 to faq4 branches there.
     */
    private val faqList = mutableListOf<FAQItem>()
    /**
     * Stays null when the extra is missing or matches no known title, so every reader goes through
     * safe calls.
     */
    private var faqAnswer: FAQItem? = null
    var faqTitle: String? = null
    lateinit var dialogFAQ: DialogFAQ

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFaqAnswerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        settingToolBar()
        // Must run before setupIntent, which indexes faqList directly; on an empty list those
        // lookups would throw.
        initializeResources()
        setupIntent()
        setupButtons()
    }

    private fun setupButtons() {
        setupWasUseful()
        setupWasNotUseful()
    }

    private fun setupWasNotUseful() {
        binding.buttonNo.setOnClickListener {
            this.lifecycleScope.launch(Dispatchers.Main) {
                // A new dialog is built on each tap and kept in dialogFAQ so the callback can
                // dismiss it; when confirm is false the callback does nothing.
                dialogFAQ = DialogFAQ(isUsefulInformation = false, buttonSendListener = {confirm, errorMessage ->
                    if (confirm){
                        AnalyticsEventFactory.informFirebaseFromFAQ(this@FAQAnswerActivity,
                            false, faqTitle.toString(), errorMessage)
                        // On this path the title is the context and the user's text is the
                        // suggestion, the reverse of the useful path.
                        sendSuggestion(faqTitle.toString(), errorMessage)
                        dialogFAQ.dismiss()
                        // The acknowledgment is a second DialogFAQ, shown after the input dialog
                        // is dismissed.
                        showDialogFAQAcknowledgment()
                    }
                })
                dialogFAQ.show(supportFragmentManager, "DialogFAQ")
            }
        }
    }

    private fun setupWasUseful() {
        binding.buttonYes.setOnClickListener {
            AnalyticsEventFactory.informFirebaseFromFAQ(this,
                true, faqTitle.toString(), "")
            // The context is the fixed word "Sim" and the suggestion is the title; no text is
            // asked of the user on this path.
            sendSuggestion("Sim", faqTitle.toString())
            showDialogFAQAcknowledgment()
        }
    }

    fun showDialogFAQAcknowledgment(){
        this.lifecycleScope.launch(Dispatchers.Main) {
            DialogFAQ(isUsefulInformation = true).show(supportFragmentManager, "DialogFAQ")
        }
    }

    private fun setupIntent() {
        val intent = this.intent
        if (intent != null && intent.hasExtra("faqItem")) {
            faqTitle = intent.getStringExtra("faqItem")
            // Only the faq2 branch applies these full-width, wrap-height params.
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Matching is by equality with the resource strings, so an unmatched title leaves
            // faqAnswer null, every text below becomes null and no section is hidden.
            when (faqTitle) {
                getString(R.string.faq1) -> {
                    faqAnswer = faqList[0]
                }
                getString(R.string.faq2) -> {
                    faqAnswer = faqList[1]
                    // Zero margins on these new params replace whatever params topicTitle1 had
                    // before.
                    layoutParams.setMargins(0, 0, 0, 0)
                    binding.topicTitle1.layoutParams = layoutParams
                    // faq2 has empty topic 4 fields, so they are hidden; its empty topic titles 2
                    // and 3 stay visible with blank text.
                    binding.topicTitle4.visibility = View.GONE
                    binding.description4.visibility = View.GONE
                }
                getString(R.string.faq3) -> {
                    faqAnswer = faqList[2]
                    // faq3 was built with an empty conclusion, so that view is hidden.
                    binding.faqConclusion.visibility = View.GONE
                }
                getString(R.string.faq4) -> {
                    faqAnswer = faqList[3]
                    // faq4 was built with empty topics 3 and 4, so both pairs are hidden.
                    binding.topicTitle3.visibility = View.GONE
                    binding.description3.visibility = View.GONE
                    binding.topicTitle4.visibility = View.GONE
                    binding.description4.visibility = View.GONE
                }
            }
            // Texts are set even on hidden views; visibility alone decides what shows.
            binding.mainTitle.text = faqAnswer?.mainTitle
            binding.mainText.text = faqAnswer?.mainText
            binding.topicTitle1.text = faqAnswer?.topicTitle1
            binding.description1.text = faqAnswer?.description1
            binding.topicTitle2.text = faqAnswer?.topicTitle2
            binding.description2.text = faqAnswer?.description2
            binding.topicTitle3.text = faqAnswer?.topicTitle3
            binding.description3.text = faqAnswer?.description3
            binding.topicTitle4.text = faqAnswer?.topicTitle4
            binding.description4.text = faqAnswer?.description4
            binding.faqConclusion.text = faqAnswer?.conclusionText
        }
    }

    private fun initializeResources(){
        faqList.add(FAQItem(
            getString(R.string.faq1_title), getString(R.string.faq1_text),
            getString(R.string.faq1_topic1),getString(R.string.faq1_description1),
            getString(R.string.faq1_topic2),getString(R.string.faq1_description2),
            getString(R.string.faq1_topic3),getString(R.string.faq1_description3),
            getString(R.string.faq1_topic4),getString(R.string.faq1_description4),
            getString(R.string.faq1_conclusion)
        ))
        // Empty strings mark parts with no content; setupIntent hides some of these but not all.
        faqList.add(FAQItem(
            getString(R.string.faq2_title), "",
            getString(R.string.faq2_topic1),getString(R.string.faq2_description1),
            "",getString(R.string.faq2_description2),
            "",getString(R.string.faq2_description3),
            "","",
            getString(R.string.faq2_conclusion)
        ))
        faqList.add(FAQItem(
            getString(R.string.faq3_title), getString(R.string.faq3_text),
            getString(R.string.faq3_topic1),getString(R.string.faq3_description1),
            getString(R.string.faq3_topic2),getString(R.string.faq3_description2),
            getString(R.string.faq3_topic3),getString(R.string.faq3_description3),
            getString(R.string.faq3_topic4),getString(R.string.faq3_description4),
            ""
        ))
        faqList.add(FAQItem(
            getString(R.string.faq4_title), getString(R.string.faq4_text),
            "",getString(R.string.faq4_description1),
            "",getString(R.string.faq4_description2),
            "","","","",
            getString(R.string.faq4_conclusion)
        ))
    }

    private fun settingToolBar(){
        binding.faqToolbar.onIconLeftClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // The share action is registered on the toolbar's right icon as part of toolbar setup.
        shareFAQ()
    }

    private fun shareFAQ() {
        binding.faqToolbar.onIconRightClickListener {
            val head = getString(R.string.faq_share_head)
            val ask = getString(R.string.faq_share_ask)
            val answer = getString(R.string.faq_share_answer)
            // Every section is joined with newlines, and the headings are wrapped in asterisks;
            // empty fields, such as faq4's topics 3 and 4, become empty lines.
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TITLE, "Dúvida: $faqTitle")
                putExtra(Intent.EXTRA_TEXT,
                    "*$head*\n\n" +
                            "*$ask*\n" +
                            "*${faqAnswer?.mainTitle}*\n" +
                            "${faqAnswer?.mainText}\n\n" +
                            "*$answer*\n" +
                            "${faqAnswer?.topicTitle1}\n" +
                            "${faqAnswer?.description1}\n" +
                            "${faqAnswer?.topicTitle2}\n" +
                            "${faqAnswer?.description2}\n" +
                            "${faqAnswer?.topicTitle3}\n" +
                            "${faqAnswer?.description3}\n" +
                            "${faqAnswer?.topicTitle4}\n" +
                            "${faqAnswer?.description4}\n\n" +
                            "${faqAnswer?.conclusionText}")
                type = "text/plain"
            }
            // Wraps the send intent in a chooser so the user picks the target app.
            startActivity(Intent.createChooser(sendIntent, getString(R.string.faq_share)))
        }
    }

    /**
     * Both callers here pass the context explicitly, so the default empty value is not used by
     * them.
     */
    fun sendSuggestion(suggestionContext: String = "", suggestion: String) {
        messageSender.sendToSlackChannel(
            "YOUR_SLACK_BOT_TOKEN",
            "#faq-fmobile",
            suggestionContext,
            suggestion
        )
    }
    /**
     * Holds one answer's texts in display order; only mainTitle is non-nullable, and every entry
     * built here passes "" for absent parts instead of null.
     */
    data class FAQItem(
        val mainTitle: String,
        val mainText: String?,
        val topicTitle1: String?,
        val description1: String?,
        val topicTitle2: String?,
        val description2: String?,
        val topicTitle3: String?,
        val description3: String?,
        val topicTitle4: String?,
        val description4: String?,
        val conclusionText: String?
    )
}
