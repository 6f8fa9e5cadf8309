/*
 * Shows a dialog with five selectable rows, numbered 0 to 4, and hands the chosen number to a
 * callback when the apply button is pressed. Callers chain the option setters and
 * setInvisibleFourthOption before the dialog is first shown, because onCreate reads those fields
 * only once, to fill the row texts and hide the last row. Each row tap stores its number in
 * optionIdSelected and repaints the five markers so that only that row is checked. Taps on rows 1
 * to 3 also show the matching one of three "before" views and hide the other two.
 */
package com.garvatro.fmobile.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window

import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.ActivityDialogActionNotificationBinding

class DialogActionNotification(context: Context): Dialog(context) {

    private lateinit var binding: ActivityDialogActionNotificationBinding
    /**
     * Texts for the rows. A null value leaves the text that the layout already has.
     */
    private var optionsOh: String? = null
    private var optionsOne: String? = null
    private var optionsTwo: String? = null
    private var optionsThree: String? = null
    private var optionsFour: String? = null
    private var onCLickItem: ((option: Int) -> Unit)? = null
    /**
     * This flag is read only in setupButtonsOption during onCreate, so changing it after the
     * dialog was first created does not affect the row.
     */
    private var visibleFourthOption = true
    /**
     * Starts at 0, so pressing apply without tapping any row reports 0.
     */
    private var optionIdSelected = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDialogActionNotificationBinding.inflate(layoutInflater)
        val view = binding.root

        // This has to run before setContentView, because window features can only be requested
        // before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(view)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Each of these setup calls depends only on binding having been inflated above, not on the
        // others.
        setupButtonsOption()
        setupMessageOptionOne()
        setupMessageOptionTwo()
        setupMessageOptionThree()
        setupMessageOptionFour()
        setupButtonApply()
    }

    /**
     * Returns this so it can be chained with the setOption calls. It only takes effect if called
     * before the dialog is first shown.
     */
    fun setInvisibleFourthOption(): DialogActionNotification {
        visibleFourthOption = false
        return this
    }

    /**
     * Replaces any earlier callback. The callback receives the number (0 to 4) stored at the
     * moment apply is pressed.
     */
    fun setOnClickListener(onClick: (Int) -> Unit) {
        onCLickItem = onClick
        dismiss()
    }

    private fun setupButtonsOption() {
        binding.dialogNotificationLayoutOh.setOnClickListener {
            optionIdSelected = 0
            actionAfterOhClick()
        }

        binding.dialogNotificationLayoutOne.setOnClickListener {
            optionIdSelected = 1
            actionAfterFirstClick()
        }

        binding.dialogNotificationLayoutTwo.setOnClickListener{
            optionIdSelected = 2
            actionAfterSecondClick()
        }

        binding.dialogNotificationLayoutThree.setOnClickListener {
            optionIdSelected = 3
            actionAfterThirdClick()
        }

        // When the flag is false the row becomes GONE, so it takes no space and cannot be tapped.
        // The number 4 can therefore only come from a tap while the row is visible.
        binding.dialogNotificationLayoutFour.run {
            visibility = if (visibleFourthOption) View.VISIBLE else View.GONE
            setOnClickListener {
                optionIdSelected = 4
                actionAfterFourthClick()
            }
        }
    }

    private fun setupMessageOptionOne() {
        // Only a non-null text overwrites the label. For example, setOptionOne("A") followed by
        // show() puts A in row one, while leaving it unset keeps the layout's label.
        optionsOne?.let { binding.dialogNotificationItemOne.text = it }
    }

    private fun setupMessageOptionTwo() {
        optionsTwo?.let { binding.dialogNotificationItemTwo.text = it }
    }

    private fun setupMessageOptionThree() {
        optionsThree?.let { binding.dialogNotificationItemThree.text = it }
    }

    private fun setupMessageOptionFour() {
        optionsFour?.let { binding.dialogNotificationItemFour.text = it }
    }

    private fun setupButtonApply() {
        binding.dialogNotificationButton.setOnClickListener {
            // The callback runs before dismiss. With no callback set, the tap only closes the
            // dialog.
            onCLickItem?.invoke(optionIdSelected)
            dismiss()
        }
    }

    /**
     * Stores the text only. The text reaches the view in onCreate, so calling this after the
     * dialog was first shown does not change the label.
     */
    fun setOptionOne(text: String): DialogActionNotification {
        optionsOne = text
        return this
    }

    fun setOptionTwo(text: String): DialogActionNotification {
        optionsTwo = text
        return this
    }

    fun setOptionThree(text: String): DialogActionNotification {
        optionsThree = text
        return this
    }

    fun setOptionFour(text: String): DialogActionNotification {
        optionsFour = text
        return this
    }

    /**
     * Exactly one marker gets the check background and the other four get the gray circle, so
     * after any tap the checked row matches optionIdSelected.
     */
    private fun actionAfterOhClick() {
        binding.run {
            dialogNotificationViewOh.setBackgroundResource(R.drawable.background_button_check)
            dialogNotificationViewOne.setBackgroundResource(R.drawable.background_button_circle_gray)
            dialogNotificationViewTwo.setBackgroundResource(R.drawable.background_button_circle_gray)
            dialogNotificationViewThree.setBackgroundResource(R.drawable.background_button_circle_gray)
            dialogNotificationViewFour.setBackgroundResource(R.drawable.background_button_circle_gray)
        }
    }

    private fun actionAfterFirstClick() {
        binding.run {
            dialogNotificationViewOh.setBackgroundResource(R.drawable.background_button_circle_gray)
            dialogNotificationViewOne.setBackgroundResource(R.drawable.background_button_check)
            dialogNotificationViewTwo.setBackgroundResource(R.drawable.background_button_circle_gray)
            dialogNotificationViewThree.setBackgroundResource(R.drawable.background_button_circle_gray)
            dialogNotificationViewFour.setBackgroundResource(R.drawable.background_button_circle_gray)
        }
        // Rows 0 and 4 call none of the visible*Before methods, so after tapping them the three
        // "before" views keep whatever state they last had.
        visibleOneBefore()
    }

    private fun actionAfterSecondClick() {
        binding.run {
            dialogNotificationViewOh.setBackgroundResource(R.drawable.background_button_circle_gray)
            dialogNotificationViewOne.setBackgroundResource(R.drawable.background_button_circle_gray)
            dialogNotificationViewTwo.setBackgroundResource(R.drawable.background_button_check)
            dialogNotificationViewThree.setBackgroundResource(R.drawable.background_button_circle_gray)
            dialogNotificationViewFour.setBackgroundResource(R.drawable.background_button_circle_gray)
        }

        visibleTwoBefore()
    }

    private fun actionAfterThirdClick() {
        binding.run {
            dialogNotificationViewOh.setBackgroundResource(R.drawable.background_button_circle_gray)
            dialogNotificationViewOne.setBackgroundResource(R.drawable.background_button_circle_gray)
            dialogNotificationViewTwo.setBackgroundResource(R.drawable.background_button_circle_gray)
            dialogNotificationViewThree.setBackgroundResource(R.drawable.background_button_check)
            dialogNotificationViewFour.setBackgroundResource(R.drawable.background_button_circle_gray)
        }

        visibleThreeBefore()
    }

    private fun actionAfterFourthClick() {
        binding.run {
            dialogNotificationViewOh.setBackgroundResource(R.drawable.background_button_circle_gray)
            dialogNotificationViewOne.setBackgroundResource(R.drawable.background_button_circle_gray)
            dialogNotificationViewTwo.setBackgroundResource(R.drawable.background_button_circle_gray)
            dialogNotificationViewThree.setBackgroundResource(R.drawable.background_button_circle_gray)
            dialogNotificationViewFour.setBackgroundResource(R.drawable.background_button_check)
        }
    }

    private fun visibleOneBefore() {
        binding.run {
            dialogNotificationOneBefore.visibility = View.VISIBLE
            // INVISIBLE is used rather than GONE so the hidden views keep their space and the
            // layout does not shift as the selection moves between rows 1 to 3.
            dialogNotificationTwoBefore.visibility = View.INVISIBLE
            dialogNotificationThreeBefore.visibility = View.INVISIBLE
        }

    }

    private fun visibleTwoBefore() {
        binding.run {
            dialogNotificationOneBefore.visibility = View.INVISIBLE
            dialogNotificationTwoBefore.visibility = View.VISIBLE
            dialogNotificationThreeBefore.visibility = View.INVISIBLE
        }
    }

    private fun visibleThreeBefore() {
        binding.run {
            dialogNotificationOneBefore.visibility = View.INVISIBLE
            dialogNotificationTwoBefore.visibility = View.INVISIBLE
            dialogNotificationThreeBefore.visibility = View.VISIBLE
        }
    }

}
