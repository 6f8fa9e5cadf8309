/*
 * Adds AppCompatActivity helpers for status bar and fullscreen styling, soft keyboard control,
 * screen-view analytics and a custom top alert. The window helpers assign the decor view's system
 * UI flags instead of merging them, so the last call wins. The analytics and alert helpers rely on
 * the application being MyApplication and on app resources such as layout_snack_bar and
 * heightTopSnackBar. setFullScreen only works after a content view holding a ConstraintLayout with
 * id fullscreen_content has been set.
 */
package com.garvatro.fmobile.extension

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.garvatro.fmobile.MyApplication
import com.garvatro.fmobile.R
import com.garvatro.fmobile.constant.EnumAlertType
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics

fun AppCompatActivity.setLightTheme() {
    // Assignment drops every flag set earlier, such as the fullscreen layout flags from
    // setStatusBarTransparent.
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

    // The light status bar flag takes effect only from API 23, so on API 21 and 22 the bar is
    // painted gray instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        window.statusBarColor = Color.GRAY
    }
}

fun AppCompatActivity.setStatusBarTransparent() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        // Layout-fullscreen plus layout-stable lets content draw under the status bar while
        // keeping the insets stable.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        window.statusBarColor = Color.TRANSPARENT
    }

    // Must come after the transparent color above, so that on API 21 and 22 gray overrides it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        window.statusBarColor = Color.GRAY
    }
}

fun AppCompatActivity.setFullScreen() {
    supportActionBar?.hide()

    // Throws if the current layout has no fullscreen_content view, because the null result is
    // dereferenced.
    @Suppress("DEPRECATION")
    findViewById<ConstraintLayout>(R.id.fullscreen_content).systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LOW_PROFILE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    // Hide the nav bar and status bar
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
}

fun AppCompatActivity.hideKeyboard(view: View) {
    val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    // The view only supplies the window token, so it must be attached to a window.
    inputManager.hideSoftInputFromWindow(view.windowToken, 0)
}

fun AppCompatActivity.showKeyboard() {
    val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    // This is a toggle, so if the keyboard is already showing, the call hides it.
    inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
}

fun AppCompatActivity.sendTrackerScreenNameAnalytics(title: String) {

    // The cast throws if the application class is not MyApplication, while a null tracker only
    // skips the Google Analytics hit.
    val mTracker: Tracker? = (application as MyApplication).defaultTracker
    if (mTracker != null) {
        mTracker.setScreenName(title)
        mTracker.send(HitBuilders.ScreenViewBuilder().build())
    }

    val bundle = Bundle()
    // Firebase gets both the activity's simple class name and the caller's title, for example
    // MapActivity and "Map".
    bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, javaClass.simpleName)
    bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, title)

    (application as MyApplication).firebaseAnalytics()?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)

}

fun AppCompatActivity.showMessage(message: String, alertType: EnumAlertType) {

    // Posting to the UI thread lets callers use this from background threads.
    runOnUiThread {
        // The built-in text stays empty, and all visible content comes from the custom view added
        // below.
        val snackMessage = Snackbar.make(window.decorView, "", Snackbar.LENGTH_LONG)
        val layoutParams = snackMessage.view.layoutParams as FrameLayout.LayoutParams
        // The cast requires FrameLayout params on the snackbar view, and gravity TOP moves the
        // alert from the bottom edge to the top.
        layoutParams.gravity = Gravity.TOP
        layoutParams.height = resources.getDimension(R.dimen.heightTopSnackBar).toInt()
        // The transparent background lets the color set on snackBarRoot show through.
        snackMessage.view.setBackgroundResource(android.R.color.transparent)
        snackMessage.view.layoutParams = layoutParams
        val layout = snackMessage.view as Snackbar.SnackbarLayout

        val customSnackBarView = layoutInflater.inflate(R.layout.layout_snack_bar, null)
        val textView: TextView = customSnackBarView.findViewById(R.id.snackBarTitle)

        textView.text = message

        customSnackBarView.findViewById<ImageView>(R.id.snackBarButtonClose).setOnClickListener {
            snackMessage.dismiss()
        }

        // Each alert type picks an icon, a background color for the root and a darker tint of that
        // color for the close button.
        when (alertType) {
            EnumAlertType.SUCCESS -> {
                customSnackBarView.findViewById<ImageView>(R.id.snackBarIcon).setImageResource(R.drawable.ic_alert_success)
                customSnackBarView.findViewById<ConstraintLayout>(R.id.snackBarRoot).setBackgroundResource(R.color.colorAlertSuccess)
                customSnackBarView.findViewById<ImageView>(R.id.snackBarButtonClose).setColorFilter(
                    ContextCompat.getColor(this, R.color.colorAlertSuccessDark)
                )
            }
            EnumAlertType.ERROR -> {
                customSnackBarView.findViewById<ImageView>(R.id.snackBarIcon).setImageResource(R.drawable.ic_alert_error)
                customSnackBarView.findViewById<ConstraintLayout>(R.id.snackBarRoot).setBackgroundResource(R.color.colorAlertError)
                customSnackBarView.findViewById<ImageView>(R.id.snackBarButtonClose).setColorFilter(
                    ContextCompat.getColor(this, R.color.colorAlertErrorDark)
                )
            }
            EnumAlertType.NO_CONNECTION -> {
                customSnackBarView.findViewById<ImageView>(R.id.snackBarIcon).setImageResource(R.drawable.ic_alert_no_connection)
                customSnackBarView.findViewById<ConstraintLayout>(R.id.snackBarRoot).setBackgroundResource(R.color.colorAlertNoConnection)
                customSnackBarView.findViewById<ImageView>(R.id.snackBarButtonClose).setColorFilter(
                    ContextCompat.getColor(this, R.color.colorAlertNoConnectionDark)
                )
            }
        }

        // Zero padding and index 0 put the custom view first, filling the bar edge to edge ahead
        // of the default message views.
        layout.setPadding(0, 0, 0, 0)
        layout.addView(customSnackBarView, 0)
        // 3000 ms replaces the LENGTH_LONG passed to make.
        snackMessage.duration = 3000
        snackMessage.show()
    }

}
