/*
 * Persists the latest ModelDataTracked as Gson JSON, together with a flag telling whether that
 * save came from an automatic update.
 */
package com.garvatro.fmobile.storage

import android.content.Context
import com.garvatro.fmobile.model.ModelDataTracked
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class IndicatorsByStatusStorage(context: Context) : PreferencesStorage(context) {
    private val keyIndicatorsByStatus = "statusIndicators"
    private val keyIsUpdateIndicatorsByStatus = "isUpdateIndicatorsByStatus"

    fun saveIndicators(dataIndicators: ModelDataTracked, isAutomaticUpdate: Boolean = false) {
        val object_json = Gson().toJson(dataIndicators)
        getEditor().putString(keyIndicatorsByStatus, object_json).commit()
        // Because isAutomaticUpdate defaults to false, a plain save clears a flag set by an
        // earlier automatic save. The two values are written in separate commits.
        setIsUpdate(isAutomaticUpdate)
    }

    fun getIndicators(): ModelDataTracked {
        // Before any save, the default "{}" is parsed, giving a ModelDataTracked built from an
        // empty JSON object.
        val object_json: String? = getPreferences().getString(keyIndicatorsByStatus, "{}")
        return Gson().fromJson(
            object_json, object : TypeToken<ModelDataTracked>() {}.type
        )
    }

    fun deleteIndicators() {
        getEditor().remove(keyIndicatorsByStatus).commit()
    }

    fun setIsUpdate(isUpdate: Boolean) {
        getEditor().putBoolean(
            keyIsUpdateIndicatorsByStatus, isUpdate).commit()
    }

    fun isUpdate(): Boolean = getPreferences().getBoolean(keyIsUpdateIndicatorsByStatus, false)
}
