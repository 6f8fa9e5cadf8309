package com.garvatro.fmobile.analytics

import android.content.Context
import com.garvatro.fmobile.model.ModelAnalyticsEvent
import com.garvatro.fmobile.model.ModelAnalyticsEventFAQ

/**
 * Both models default to null. Callers pass the named argument that matches the event type, and
 * each implementation reads the one it needs.
 */
interface IEvent {

    /**
     * Envía un evento a Firebase Analytics.
     * @param context Contexto actual de la aplicación.
     * @param modelAnalyticsEvent Parámetro opcional para eventos generales.
     * @param modelAnalyticsEventFAQ Parámetro opcional para eventos de tipo FAQ.
     */
    fun handleDataEvent(
        context: Context,
        modelAnalyticsEvent: ModelAnalyticsEvent? = null,
        modelAnalyticsEventFAQ: ModelAnalyticsEventFAQ? = null
    )

}
