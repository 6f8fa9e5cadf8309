/*
 * Holds the map display settings as one ModelPreferenceMap serialized to JSON under a single key.
 * Every update method reads the stored model, changes one field and saves the whole model again
 * with a synchronous commit, so untouched fields keep their stored values. The methods with a
 * parameter take the new value from the caller. The methods without one flip the stored boolean,
 * so calling one twice restores the original setting.
 */
package com.garvatro.fmobile.storage

import android.content.Context
import com.garvatro.fmobile.model.ModelPreferenceMap
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.here.sdk.mapview.MapScheme

class MapStorage(context: Context) : PreferencesStorage(context) {
    private val keyMapPreferences = "mapPreferences"

    fun savePreferenceMap(preferenceMap: ModelPreferenceMap) {
        val object_json = Gson().toJson(preferenceMap)
        getEditor().putString(keyMapPreferences, object_json).commit()
    }

    fun getPreferenceMap(): ModelPreferenceMap {
        // With nothing saved, an empty JSON object is parsed, so the first update starts from a
        // model built from no data.
        val object_json: String? = getPreferences().getString(keyMapPreferences, "{}")
        return Gson().fromJson(
            object_json, object : TypeToken<ModelPreferenceMap>() {}.type
        )
    }

    fun deletePreferenceMap() {
        getEditor().remove(keyMapPreferences).commit()
    }

    fun updateClusterMap(clustered: Boolean) {
        // getPreferenceMap returns a fresh object parsed from JSON on each call, so the changed
        // field must be saved back for the change to persist.
        val modelPreferenceMap = getPreferenceMap()
        modelPreferenceMap.isClusteredMap = clustered
        savePreferenceMap(modelPreferenceMap)
    }

    fun updateSingleMap(single: Boolean) {
        val modelPreferenceMap = getPreferenceMap()
        // The single-map choice is kept in isHighlight.
        modelPreferenceMap.isHighlight = single
        savePreferenceMap(modelPreferenceMap)
    }

    fun updateFavoritesMap(favorited: Boolean) {
        val modelPreferenceMap = getPreferenceMap()
        modelPreferenceMap.isFavoritesMap = favorited
        savePreferenceMap(modelPreferenceMap)
    }

    fun updateLayerSelected(layerSelected: MapScheme) {
        val modelPreferenceMap = getPreferenceMap()
        modelPreferenceMap.layerSelected = layerSelected
        savePreferenceMap(modelPreferenceMap)
    }

    fun updateDetailBoard() {
        val modelPreferenceMap = getPreferenceMap()
        // This is a toggle: a stored true becomes false and a stored false becomes true, without
        // looking at what the screen currently shows.
        modelPreferenceMap.isDisplayBoardMarker = !modelPreferenceMap.isDisplayBoardMarker
        savePreferenceMap(modelPreferenceMap)
    }

    fun updateDetailDescription() {
        val modelPreferenceMap = getPreferenceMap()
        modelPreferenceMap.isDisplayDescription = !modelPreferenceMap.isDisplayDescription
        savePreferenceMap(modelPreferenceMap)
    }

    fun updateDetailInfractionDescription() {
        val modelPreferenceMap = getPreferenceMap()
        modelPreferenceMap.isDisplayInfractionDescription = !modelPreferenceMap.isDisplayInfractionDescription
        savePreferenceMap(modelPreferenceMap)
    }

    fun updateClusteredInfractions() {
        val modelPreferenceMap = getPreferenceMap()
        modelPreferenceMap.isClusteredInfractions = !modelPreferenceMap.isClusteredInfractions
        savePreferenceMap(modelPreferenceMap)
    }

    fun updateDetailSpeed() {
        val modelPreferenceMap = getPreferenceMap()
        modelPreferenceMap.isDisplaySpeedMarker = !modelPreferenceMap.isDisplaySpeedMarker
        savePreferenceMap(modelPreferenceMap)
    }

    /**
     * Flips whether the last position is shown. No value is passed in, so callers must know the
     * stored state to predict the result.
     */
    fun updateLastPosition() {
        val modelPreferenceMap = getPreferenceMap()
        modelPreferenceMap.isDisplayLastPosition = !modelPreferenceMap.isDisplayLastPosition
        savePreferenceMap(modelPreferenceMap)
    }

    /**
     * Flips the traffic setting, isDisplayTrafficMap.
     */
    fun updateDetailTransito() {
        val modelPreferenceMap = getPreferenceMap()
        modelPreferenceMap.isDisplayTrafficMap = !modelPreferenceMap.isDisplayTrafficMap
        savePreferenceMap(modelPreferenceMap)
    }

    fun updateDetailSIgnitionStatus() {
        val modelPreferenceMap = getPreferenceMap()
        modelPreferenceMap.isDisplayStatusMarker = !modelPreferenceMap.isDisplayStatusMarker
        savePreferenceMap(modelPreferenceMap)
    }

    /**
     * Like the other toggles, each call costs one JSON parse and one synchronous write.
     */
    fun updateLocationIndicator() {
        val modelPreferenceMap = getPreferenceMap()
        modelPreferenceMap.isLocationIndicator = !modelPreferenceMap.isLocationIndicator
        savePreferenceMap(modelPreferenceMap)
    }
}
