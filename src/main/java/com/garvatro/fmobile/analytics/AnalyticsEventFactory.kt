/*
 * Turns a TypeEventAnalytics value into an event handler and sends FAQ feedback through one. The
 * when covers every constant without an else, so adding a constant needs a branch here.
 * informFirebaseFromFAQ gets the FAQ handler from createAnalyticEvent and passes only the FAQ
 * model, built around a default base model, leaving the general event parameter at its null
 * default.
 */
package com.garvatro.fmobile.analytics

import android.content.Context
import com.garvatro.fmobile.analytics.events.CommandsScreenEvent
import com.garvatro.fmobile.analytics.events.FAQEvent
import com.garvatro.fmobile.analytics.events.ScreenViewEvent
import com.garvatro.fmobile.analytics.events.TrackedMenusEvent
import com.garvatro.fmobile.model.ModelAnalyticsDefault
import com.garvatro.fmobile.model.ModelAnalyticsEventFAQ

/**
 * Factory para instanciar eventos de Analytics.
 */
object AnalyticsEventFactory {

    /**
     * Crea una instancia del evento analytics correspondiente al tipo.
     */
    fun createAnalyticEvent(type: TypeEventAnalytics): IEvent {
        // Each call returns a new instance; nothing is cached.
        return when (type) {
            TypeEventAnalytics.TRACKED_MENUS -> TrackedMenusEvent()
            TypeEventAnalytics.SCREEN_VIEW -> ScreenViewEvent()
            TypeEventAnalytics.COMMANDS_SCREEN -> CommandsScreenEvent()
            TypeEventAnalytics.FAQ -> FAQEvent()
        }
    }

    /**
     * Reporta un evento de FAQ.
     */
    fun informFirebaseFromFAQ(
        context: Context,
        wasUseful: Boolean,
        questionContext: String,
        suggestion: String
    ) {
        val event = createAnalyticEvent(TypeEventAnalytics.FAQ)
        event.handleDataEvent(
            context,
            modelAnalyticsEventFAQ = ModelAnalyticsEventFAQ(
                ModelAnalyticsDefault(),
                wasUseful,
                questionContext,
                suggestion
            )
        )
    }
}
