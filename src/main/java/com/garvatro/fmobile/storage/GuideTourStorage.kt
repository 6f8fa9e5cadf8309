/*
 * Keeps guide-tour flags and the pending tour step list in the shared preferences file. Per-step
 * and per-screen booleans are stored under keys the caller supplies, and the step list is saved as
 * Gson JSON.
 */
package com.garvatro.fmobile.storage

import android.content.Context
import com.garvatro.fmobile.constant.EnumGuideTour
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class GuideTourStorage(context: Context) : PreferencesStorage(context) {
    private val keyStepList = "keyStepList"
    private val hasNews = "hasNews"

    fun setFirstStepView(enumGuideStep: String, enabled:Boolean) =
        getEditor().putBoolean(enumGuideStep, enabled).apply()

    /**
     * A step that has never been written reports true, so it counts as a first view until
     * setFirstStepView stores false under its key.
     */
    fun isFirstStepView(enumGuideStep: String): Boolean =
        getPreferences().getBoolean(enumGuideStep, true)

    fun enableNews(enabled: Boolean) = getEditor().putBoolean(hasNews, enabled).apply()

    fun hasNews(): Boolean = getPreferences().getBoolean(hasNews, true)

    fun enableGuideTour(clazz: String, enabled:Boolean) =
        getEditor().putBoolean(clazz, enabled).apply()

    /**
     * Unlike the step flags, a screen's tour counts as disabled until enableGuideTour stores true.
     */
    fun getGuideTour(clazz: String): Boolean = getPreferences().getBoolean(clazz, false)

    fun enableGuideTourSteps(listStep: List<EnumGuideTour>) {
        val object_json = Gson().toJson(listStep)
        // commit writes to disk before returning, unlike the apply calls above.
        getEditor().putString(keyStepList, object_json).commit()
    }

    fun getStepList(): List<EnumGuideTour> {
        // With no saved list, the default "[]" parses to an empty list.
        val object_json: String? = getPreferences().getString(keyStepList, "[]")
        return Gson().fromJson(
            object_json, object : TypeToken<List<EnumGuideTour>>() {}.type
        )
    }

    fun deleteStepList() {
        getEditor().remove(keyStepList).commit()
    }
}
