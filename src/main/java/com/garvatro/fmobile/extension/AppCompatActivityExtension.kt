/*
 * Extensions on AppCompatActivity for system bar flags, the soft keyboard, screen-view analytics
 * sent to both Google Analytics and Firebase, and a custom snackbar shown at the top. showMessage
 * builds the bar on the UI thread and styles it by EnumAlertType. It keeps the bar in
 * waitingMessage until it shows, then calls onFinished half a second after the duration.
 */
package com.garvatro.fmobile.extension

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.garvatro.fmobile.MyApplication
import com.garvatro.fmobile.R
import com.garvatro.fmobile.constant.EnumAlertType
import com.garvatro.fmobile.databinding.LayoutSnackBarBinding
import com.google.android.gms.analytics.HitBuilders
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.Snackbar.SnackbarLayout
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun AppCompatActivity.setLightTheme() {
    // This assigns rather than ORs, so it clears every other visibility flag on the decor view.
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
}

fun AppCompatActivity.setStatusBarTransparent() {
    // Content is laid out under the status bar, and LAYOUT_STABLE keeps the insets fixed as the
    // bars change.
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    window.statusBarColor = Color.TRANSPARENT
}

fun AppCompatActivity.setFullScreen() {
    supportActionBar?.hide()
    // The layout must contain a ConstraintLayout with id fullscreen_content, or findViewById
    // returns null and this line throws.
    findViewById<ConstraintLayout>(R.id.fullscreen_content).systemUiVisibility = (
            View.SYSTEM_UI_FLAG_LOW_PROFILE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
            )
}

fun AppCompatActivity.hideKeyboard(view: View) {
    val inputManager: InputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputManager.hideSoftInputFromWindow((view).windowToken, 0)
}

fun AppCompatActivity.showKeyboard() {
    val inputManager: InputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    // This toggles the keyboard: if it is already shown, it is hidden instead.
    inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
}

fun AppCompatActivity.sendTrackerScreenNameAnalytics(title: String) {
    // The cast throws unless the application is MyApplication; a null tracker skips only the
    // Google Analytics hit.
    val tracker = (application as MyApplication).defaultTracker
    if (tracker != null) {
        tracker.setScreenName(title)
        tracker.send(HitBuilders.ScreenViewBuilder().build())
    }

    val params = Bundle()
    // This uses the runtime class, so each activity subclass reports its own name.
    params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, javaClass.simpleName)
    params.putString(FirebaseAnalytics.Param.SCREEN_NAME, title)
    (application as MyApplication).firebaseAnalytics()?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
}

/**
 * The last bar asked for, until it shows: SnackbarManager holds a bar that waits behind another only
 * weakly, so without this one it could be collected before its turn and never show.
 */
private var waitingMessage: Snackbar? = null

/**
 * All view work runs on the UI thread, so this can be called from any thread; duration is in
 * milliseconds.
 */
fun AppCompatActivity.showMessage(message:String, alertType: EnumAlertType, duration:Int = 1500, onFinished:(()->Unit)? = null){

    runOnUiThread {
        val snack = Snackbar.make(window.decorView, "", Snackbar.LENGTH_LONG)
        val snackView: View = snack.view
        snackView.setBackgroundResource(android.R.color.transparent)
        // Gravity TOP and a fixed height from resources move the bar from the bottom to the top.
        val parentParams = snackView.layoutParams as FrameLayout.LayoutParams
        parentParams.gravity = Gravity.TOP
        parentParams.height = resources.getDimension(R.dimen.heightTopSnackBar).toInt()
        snackView.layoutParams = parentParams

        val layout = snack.view as SnackbarLayout
        val binding = LayoutSnackBarBinding.inflate(layoutInflater)
        val view = binding.root
        binding.snackBarTitle.text = message
        binding.snackBarButtonClose.setOnClickListener {
            snack.dismiss()
        }

        // CANCELED shares the error colors but has its own icon.
        when (alertType) {
            EnumAlertType.SUCCESS -> {
                binding.snackBarIcon.setImageResource(R.drawable.ic_alert_success)
                binding.snackBarRoot.setBackgroundResource(R.color.colorAlertSuccess)
                binding.snackBarButtonClose.setColorFilter(ContextCompat.getColor(this, R.color.colorAlertSuccessDark))
            }
            EnumAlertType.ERROR -> {
                binding.snackBarIcon.setImageResource(R.drawable.ic_alert_error)
                binding.snackBarRoot.setBackgroundResource(R.color.colorAlertError)
                binding.snackBarButtonClose.setColorFilter(ContextCompat.getColor(this, R.color.colorAlertErrorDark))
            }
            EnumAlertType.CANCELED -> {
                binding.snackBarIcon.setImageResource(R.drawable.ic_command_canceled)
                binding.snackBarRoot.setBackgroundResource(R.color.colorAlertError)
                binding.snackBarButtonClose.setColorFilter(ContextCompat.getColor(this, R.color.colorAlertErrorDark))
            }
            EnumAlertType.WARNING -> {
                binding.snackBarIcon.setImageResource(R.drawable.ic_warning)
                binding.snackBarRoot.setBackgroundResource(R.color.colorAlertWarning)
                binding.snackBarButtonClose.setColorFilter(ContextCompat.getColor(this, R.color.colorAlertWarningDark))
            }
            EnumAlertType.NO_CONNECTION -> {
                binding.snackBarIcon.setImageResource(R.drawable.ic_alert_no_connection)
                binding.snackBarRoot.setBackgroundResource(R.color.colorAlertNoConnection)
                binding.snackBarButtonClose.setColorFilter(ContextCompat.getColor(this, R.color.colorAlertNoConnectionDark))
            }
        }

        layout.setPadding(0, 0, 0, 0)
        // The custom view is inserted at index 0, ahead of the default text view, which stays
        // empty.
        layout.addView(view, 0)
        // This overrides the LENGTH_LONG given to make.
        snack.setDuration(duration)
        waitingMessage = snack
        snack.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            // The field is cleared only if it still holds this bar, so a newer request stored
            // since is kept.
            override fun onShown(transientBottomBar: Snackbar) { if (waitingMessage === transientBottomBar) waitingMessage = null }
        })
        snack.show()

        // This scope is not tied to the activity, and onFinished runs on an IO thread even if the
        // bar was closed early. With the default duration, it runs after 1500 + 500 = 2000 ms.
        CoroutineScope(Dispatchers.IO).launch {
            delay((duration + 500).toLong())
            onFinished?.invoke()
        }
    }

}
