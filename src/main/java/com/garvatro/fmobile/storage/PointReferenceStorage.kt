/*
 * Saves the reference-point list as a single JSON array. Each saveList overwrites the previous
 * list rather than merging with it.
 */
package com.garvatro.fmobile.storage

import android.content.Context
import com.garvatro.fmobile.model.ModelPointReference
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PointReferenceStorage(context: Context): PreferencesStorage(context) {

    private val keyPointList = "keyPointList"

    fun saveList(listPointReference: List<ModelPointReference>) {
        val object_json = Gson().toJson(listPointReference)
        getEditor().putString(keyPointList, object_json).commit()
    }

    fun getList(): List<ModelPointReference> {
        // Returns an empty list when nothing is stored, because the default "[]" is parsed.
        val object_json: String? = getPreferences().getString(keyPointList, "[]")
        return Gson().fromJson(
            object_json, object : TypeToken<List<ModelPointReference>>() {}.type
        )
    }

    fun deleteList() {
        getEditor().remove(keyPointList).commit()
    }
}
