/*
 * Shows a FAQ popup in one of three modes picked by constructor flags: an information notice, a
 * thanks message, or a form for sending a question that wasn't found. onCreateView inflates the
 * layout, keeps the views in fields, wires the send button and hands the mode setup to
 * updateViews, which sets the icon, texts and visibility. The typed text goes out through
 * buttonSendListener.
 */
package com.garvatro.fmobile.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.DialogFaqBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DialogFAQ(
    private val justInformation: Boolean? = null,
    private val isUsefulInformation: Boolean? = null,
    private val notFindQuestion: Boolean? = null,
    private var buttonSendListener: ((Boolean, String) -> Unit)? = null,
    private var touchOnScreenListener: ((Boolean) -> Unit)? = null,
) : DialogFragment() {

    /**
     * Set in onCreateView and read by updateViews and the send listener, so neither may run before
     * the view is created.
     */
    private lateinit var buttonSend: Button
    private lateinit var iconView: ImageView
    private lateinit var titleView: TextView
    private lateinit var subTitle: TextView
    private lateinit var editTextSuggestion: EditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogFaqBinding.inflate(layoutInflater)
        val view = binding.root
        iconView = binding.faqDialogIcon
        titleView = binding.faqDialogTitle
        subTitle = binding.faqDialogSubtitle
        editTextSuggestion = binding.faqDialogSuggestion
        buttonSend = binding.faqDialogSuggestionSend

        buttonSend.setOnClickListener {
            // The flag passed is always true, and the text is empty if nothing was typed; the
            // dialog stays open after sending.
            buttonSendListener?.invoke(true, editTextSuggestion.text.toString())
        }

        updateViews()
        return view
    }

    private fun updateViews() {
        // Dispatchers.Main posts the block rather than running it inline, so the views change
        // after onCreateView has returned the view.
        lifecycleScope.launch(Dispatchers.Main) {
            // The three checks aren't exclusive: with justInformation and notFindQuestion both
            // true, the title stays hidden from the first block while the later block shows the
            // form and the question icon; with all flags null, the layout keeps its defaults.
            if (justInformation == true) {
                iconView.setImageResource(R.drawable.ic_info_2)
                titleView.visibility = View.GONE
                subTitle.visibility = View.VISIBLE
                subTitle.text = this@DialogFAQ.context?.getString(R.string.user_guide_info)
                editTextSuggestion.visibility = View.GONE
                buttonSend.visibility = View.GONE
            }

            if (isUsefulInformation == true) {
                iconView.setImageResource(R.drawable.ic_check)
                titleView.text = this@DialogFAQ.context?.getString(R.string.faqRegards)
                subTitle.visibility = View.GONE
                editTextSuggestion.visibility = View.GONE
                buttonSend.visibility = View.GONE
            }

            if (notFindQuestion == true) {
                iconView.setImageResource(R.drawable.ic_question)
                titleView.text = this@DialogFAQ.context?.getString(R.string.faq_not_find_popup)
                subTitle.visibility = View.GONE
                editTextSuggestion.visibility = View.VISIBLE
                buttonSend.visibility = View.VISIBLE
            }
        }
    }

}
