/*
 * Logs an FAQ feedback event that ties the stored contact to a FAQ answer rating. handleDataEvent
 * needs the analytics instance, a stored contact and a non-null ModelAnalyticsEventFAQ. It then
 * reads the device data from the FAQ model's infoDevice rather than from ModelAnalyticsEvent,
 * which this class ignores, and logs everything under the FAQ event name.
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

class FAQEvent : IEvent {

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

        // No event is sent when the analytics instance or the stored contact is missing.
        getAnalytics()?.let { firebaseAnalytics ->

            getContact(context)?.let { contact ->

                val bundle = Bundle()

                // Unlike the other events, this one sends nothing at all when its own model is
                // null, because every put happens inside this block.
                analyticFAQ?.let {
                    // Put as a String, as the other events send the id.
                    bundle.putString(Constants.KEY_ANALYTICS_ID_CONTACT, contact.id.toString())
                    bundle.putString(Constants.KEY_ANALYTICS_CONTACT, contact.description)
                    // Joins the dialling code and the number into one string. For example, ddi 55
                    // and cellphone 11999990000 give "(55) 11999990000".
                    bundle.putString(Constants.KEY_ANALYTICS_DESCRIPTION_CONTACT, "(" + contact.ddi + ") " + contact.cellphone)
                    // The device fields come from the FAQ model's infoDevice, so
                    // ModelAnalyticsEvent has no effect on this event.
                    bundle.putString(Constants.KEY_ANALYTICS_OS, analyticFAQ.infoDevice.os)
                    bundle.putString(Constants.KEY_ANALYTICS_OS_VERSION, analyticFAQ.infoDevice.osVersion)
                    bundle.putString(Constants.KEY_ANALYTICS_APP_VERSION, analyticFAQ.infoDevice.appVersion)
                    bundle.putString(Constants.KEY_ANALYTICS_MODEL_DEVICE, analyticFAQ.infoDevice.modelDevice)
                    bundle.putString(Constants.KEY_ANALYTICS_MANUFACTURE_DEVICE, analyticFAQ.infoDevice.manufacturerDevice)
                    // This is the one parameter stored as a boolean rather than a string, so it
                    // keeps its true or false type in the logged Bundle.
                    bundle.putBoolean(Constants.KEY_ANALYTICS_FAQ_WAS_USEFUL, analyticFAQ.isUseful)
                    bundle.putString(Constants.KEY_ANALYTICS_FAQ_CONTEXT, analyticFAQ.suggestionContext)
                    bundle.putString(Constants.KEY_ANALYTICS_FAQ_SUGGESTION, analyticFAQ.suggestion)

                    firebaseAnalytics.logEvent(Constants.CUSTOM_EVENT_FAQ, bundle)
                }
            }
        }
    }
}
