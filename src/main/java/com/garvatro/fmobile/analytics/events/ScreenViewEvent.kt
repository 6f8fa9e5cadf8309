/*
 * Logs a standard screen-view analytics event for the contact stored on the device.
 * handleDataEvent gets the analytics instance and the stored contact, adds the contact id and the
 * device fields from ModelAnalyticsEvent, and adds the screen class and name under the library's
 * own parameter keys. It then logs the Bundle under the library's screen_view event name.
 */
package com.garvatro.fmobile.analytics.events

import android.content.Context
import android.os.Bundle
import com.garvatro.fmobile.MyApplication
import com.garvatro.fmobile.analytics.IEvent
import com.garvatro.fmobile.analytics.constant.Constants
import com.garvatro.fmobile.model.ModelAnalyticsEvent
import com.garvatro.fmobile.model.ModelAnalyticsEventFAQ
import com.garvatro.fmobile.model.ModelContact
import com.garvatro.fmobile.storage.ContactStorage
import com.google.firebase.analytics.FirebaseAnalytics

class ScreenViewEvent : IEvent {

    private fun getAnalytics(): FirebaseAnalytics? {
        return MyApplication.getInstance().firebaseAnalytics()
    }

    private fun getContact(ctx: Context): ModelContact? {
        return ContactStorage(ctx).getContact()
    }

    override fun handleDataEvent(
        context: Context,
        analyticEvent: ModelAnalyticsEvent?,
        analyticFAQ: ModelAnalyticsEventFAQ?
    ) {

        // With no analytics instance or no stored contact, the screen view is not recorded.
        getAnalytics()?.let { firebaseAnalytics ->

            getContact(context)?.let { contact ->

                val bundle = Bundle()

                bundle.putString(Constants.KEY_ANALYTICS_ID_CONTACT, contact.id.toString())
                bundle.putString(Constants.KEY_ANALYTICS_OS, analyticEvent?.os)
                bundle.putString(Constants.KEY_ANALYTICS_OS_VERSION, analyticEvent?.osVersion)
                bundle.putString(Constants.KEY_ANALYTICS_MANUFACTURE_DEVICE, analyticEvent?.manufacturerDevice)
                bundle.putString(Constants.KEY_ANALYTICS_MODEL_DEVICE, analyticEvent?.modelDevice)
                bundle.putString(Constants.KEY_ANALYTICS_APP_VERSION, analyticEvent?.appVersion)
                // Uses the library's predefined screen parameters instead of the keys in
                // Constants, so the values line up with the built-in screen reports. Both are
                // written even when null.
                bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, analyticEvent?.screenClass)
                bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, analyticEvent?.screenName)

                // Logs the library's standard screen_view event rather than a custom event name.
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
            }
        }
    }
}
