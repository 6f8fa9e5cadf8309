/*
 * Decides whether to show a feedback bottom sheet and shows it after a three-second wait, keeping
 * all of its state in FeedbackStorage. validateToShowFeedback shows it the first time, and after
 * that only once the seconds since the last dismiss reach the stored interval. Closing or asking
 * later dismisses the sheet, and that records the dismiss time and widens the interval from three
 * to seven days. Leaving feedback opens FeedbackActivity and turns feedback off, so later checks
 * stop showing it.
 */
package com.garvatro.fmobile.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.ImageButton
import com.garvatro.fmobile.R
import com.garvatro.fmobile.storage.FeedbackStorage
import com.garvatro.fmobile.ui.activity.feedback.FeedbackActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val TAG = "FeedbackManager"
class FeedbackManager(
    private val context: Context

) {

    private lateinit var dialogBottomSheet: BottomSheetDialog
    private lateinit var buttonCloseFeedback: ImageButton
    private lateinit var buttonAskLaterFeedback: Button
    private lateinit var buttonLeaveFeedback: Button


    /**
     * Intervals in seconds, compared against getCurrentTimestamp: 3 × 86400 = 259200 and 7 × 86400
     * = 604800.
     */
    companion object {
        // segundos de 3 dias
        var threeDays = 259200
        // segundos de 7 dias
        var sevenDays = 604800
    }

    fun validateToShowFeedback() {
        val isActiveFeedback = FeedbackStorage(context).getActiveFeedback()
        val isAlreadyShowFeedback =FeedbackStorage(context).getAlreadyShowFeedback()
        val lastAskLaterTimestamp = FeedbackStorage(context).getAskLaterTimestamp()

        val currentTimestamp = getCurrentTimestamp()

        if (isActiveFeedback) {

            // primera vez que sale este popup
            if (!isAlreadyShowFeedback) {
                setupAndShowFeedBack()
            }

            // ya salio
            else {
                // debe validar el tiempo
                if (currentTimestamp - lastAskLaterTimestamp >= FeedbackStorage(context).getFeedbackInterval()) {
                    // Example: with the last dismiss at 1000000 and a 259200 interval, the sheet
                    // returns once the current time is at least 1259200.
                    setupAndShowFeedBack()
                }
            }
        }
    }

    private fun setupAndShowFeedBack() {
        // A new dialog and new button references are built on every call, replacing the lateinit
        // fields.
        dialogBottomSheet = BottomSheetDialog(context)

        dialogBottomSheet.setContentView(R.layout.dialog_bottomsheet_feedback)

        // The layout must contain these three ids; a missing one throws here.
        buttonCloseFeedback = dialogBottomSheet.findViewById(R.id.buttonClose)!!
        buttonAskLaterFeedback = dialogBottomSheet.findViewById(R.id.buttonAskLater)!!
        buttonLeaveFeedback = dialogBottomSheet.findViewById(R.id.buttonLeaveFeedback)!!

        // Set behavior when the bottom sheet is dismissed while feedback is still active
        dialogBottomSheet.setOnDismissListener {
            // Close and ask-later both just dismiss, so they go through the same bookkeeping here.
            // Leave-feedback clears the active flag before dismissing, so this check skips it.
            if (FeedbackStorage(context).getActiveFeedback()) {
                handleUserDismiss()
            }
        }

        if (!dialogBottomSheet.isShowing) {
            // Waits off the main thread and then switches to Main to show. The sheet is shown only
            // when the context is an Activity that is neither finishing nor destroyed; otherwise
            // it never appears and already-shown is not saved.
            CoroutineScope(Dispatchers.IO).launch {

                delay(3000)

                if (context is Activity) {
                    val activity = context as Activity
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        withContext(Dispatchers.Main) {
                            dialogBottomSheet.show()

                            // Saved only after the sheet is actually displayed, so a skipped show
                            // still counts as a first time.
                            FeedbackStorage(context).saveAlreadyShow(true)
                        }
                    }
                }
            }
        }

        // setup view
        buttonCloseFeedback.setOnClickListener {
            dialogBottomSheet.dismiss()
        }

        // Same effect as close; the dismiss listener does the ask-later timing.
        buttonAskLaterFeedback.setOnClickListener {
            dialogBottomSheet.dismiss()
        }

        buttonLeaveFeedback.setOnClickListener {
            context.startActivity(Intent(context, FeedbackActivity::class.java))

            FeedbackStorage(context).saveActiveFeedback(false)

            dialogBottomSheet.dismiss()
        }

    }

    /**
     * The first dismiss, with no saved timestamp, sets the interval to three days. A later dismiss
     * at three days raises it to seven, and after that it stays at seven. The dismiss time is
     * saved in both cases.
     */
    private fun handleUserDismiss() {
        // Handle user dismiss behavior
        val lastAskLaterTimestamp = FeedbackStorage(context).getAskLaterTimestamp()

        val lastFeedbackInterval = FeedbackStorage(context).getFeedbackInterval()

        if (lastAskLaterTimestamp == 0L) {
            FeedbackStorage(context).saveFeedbackInterval(threeDays)

        } else {
            if (lastFeedbackInterval == threeDays) {
                FeedbackStorage(context).saveFeedbackInterval(sevenDays)
            }
        }

        FeedbackStorage(context).saveAskLaterTimestamp(getCurrentTimestamp())
    }

    /**
     * Seconds, to match the interval constants.
     */
    private fun getCurrentTimestamp(): Long {
        return System.currentTimeMillis() / 1000 // Seconds since the Epoch
    }
}
