/*
 * Logs a commands-screen analytics event for the contact stored on the device. handleDataEvent
 * first gets the shared FirebaseAnalytics instance and the stored contact, then copies the device
 * fields and the optional command fields from the ModelAnalyticsEvent into a Bundle and logs it
 * under the commands-screen event name. The FAQ argument is accepted only to satisfy IEvent and is
 * not read here.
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

class CommandsScreenEvent : IEvent {

    /**
     * When the application has no analytics instance this returns null, and handleDataEvent logs
     * nothing.
     */
    private fun getAnalytics(): FirebaseAnalytics? {
        return MyApplication.getInstance().firebaseAnalytics()
    }

    /**
     * Builds a new ContactStorage on every call, so each event reads whatever contact is stored at
     * that moment.
     */
    private fun getContact(ctx: Context): ModelContact? {
        return ContactStorage(ctx).getContact()
    }

    override fun handleDataEvent(
        context: Context,
        analyticEvent: ModelAnalyticsEvent?,
        analyticFAQ: ModelAnalyticsEventFAQ?
    ) {

        // Both lookups must succeed: with no analytics instance or no stored contact, the event is
        // silently dropped, and the caller is not told.
        getAnalytics()?.let { firebaseAnalytics ->

            getContact(context)?.let { contact ->

                val bundle = Bundle()

                bundle.putString(Constants.KEY_ANALYTICS_ID_CONTACT, contact.id.toString())
                // When analyticEvent is null, these device keys are still put into the Bundle,
                // each with a null value.
                bundle.putString(Constants.KEY_ANALYTICS_OS, analyticEvent?.os)
                bundle.putString(Constants.KEY_ANALYTICS_OS_VERSION, analyticEvent?.osVersion)
                bundle.putString(
                    Constants.KEY_ANALYTICS_MANUFACTURE_DEVICE,
                    analyticEvent?.manufacturerDevice
                )
                bundle.putString(Constants.KEY_ANALYTICS_MODEL_DEVICE, analyticEvent?.modelDevice)
                bundle.putString(Constants.KEY_ANALYTICS_APP_VERSION, analyticEvent?.appVersion)

                // Unlike the device fields, the command keys are left out of the Bundle entirely
                // when the value is null.
                analyticEvent?.commandUsed?.let { commandUsed ->
                    bundle.putString(Constants.KEY_ANALYTICS_COMMANDS_USED, commandUsed)
                }

                analyticEvent?.commandType?.let { commandType ->
                    bundle.putString(Constants.KEY_ANALYTICS_COMMANDS_TYPE, commandType)
                }

                firebaseAnalytics.logEvent(Constants.CUSTOM_EVENT_COMMANDS_SCREEN, bundle)
            }
        }
    }
}
