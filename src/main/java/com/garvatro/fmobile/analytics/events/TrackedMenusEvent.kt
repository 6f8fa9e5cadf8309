/*
 * Logs a menu or navigation selection as the tracked-menus analytics event. handleDataEvent gets
 * the analytics instance and the stored contact, copies the contact id and the device fields from
 * ModelAnalyticsEvent into a Bundle, and adds whichever selection fields are non-null. The FAQ
 * model parameter is unused here.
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

class TrackedMenusEvent : IEvent {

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

        // The event is dropped when either the analytics instance or the stored contact is null.
        getAnalytics()?.let { firebaseAnalytics ->

            getContact(context)?.let { contact ->

                val bundle = Bundle()

                // The numeric id is sent as a string, the same way the other event classes send
                // it.
                bundle.putString(Constants.KEY_ANALYTICS_ID_CONTACT, contact.id.toString())
                bundle.putString(Constants.KEY_ANALYTICS_OS, analyticEvent?.os)
                bundle.putString(Constants.KEY_ANALYTICS_OS_VERSION, analyticEvent?.osVersion)
                bundle.putString(Constants.KEY_ANALYTICS_MANUFACTURE_DEVICE, analyticEvent?.manufacturerDevice)
                bundle.putString(Constants.KEY_ANALYTICS_MODEL_DEVICE, analyticEvent?.modelDevice)
                bundle.putString(Constants.KEY_ANALYTICS_APP_VERSION, analyticEvent?.appVersion)

                // A menu selection and a navigation selection can both be present in one event.
                // Each key is added only when its value is non-null.
                analyticEvent?.itemMenuSelected?.let { itemMenuSelected ->
                    bundle.putString(Constants.KEY_ANALYTICS_ITEM_MENU_SELECTED, itemMenuSelected)
                }

                analyticEvent?.itemNavigationSelected?.let { itemNavigationSelected ->
                    bundle.putString(Constants.KEY_ANALYTICS_ITEM_NAVIGATION_SELECTED, itemNavigationSelected)
                }

                // The event is still logged when both selection fields are null, and then it
                // carries only the contact and device parameters.
                firebaseAnalytics.logEvent(Constants.CUSTOM_EVENT_TRACKED_MENUS, bundle)
            }
        }
    }
}
