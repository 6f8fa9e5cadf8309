/*
 * Keeps the tracked-item list as JSON in preferences. Each edit reads the whole list, changes the
 * matching entries and writes everything back with commit. updatePartial also keeps the on/off
 * counters in IndicatorsByStatusStorage in step when an item's on flag flips. While status
 * filtering is active, it drops that item from the stored list.
 */
package com.garvatro.fmobile.storage

import android.content.Context
import com.garvatro.fmobile.extension.addLastEvents
import com.garvatro.fmobile.extension.update
import com.garvatro.fmobile.model.ModelDataTracked
import com.garvatro.fmobile.model.ModelTracked
import com.garvatro.fmobile.ui.fragment.FragmentTracked
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class TrackedListStorage(val context: Context) : PreferencesStorage(context) {

    private val keyTrackedList = "trackedList"

    fun saveList(listTracked: List<ModelTracked>) {
        val json = Gson().toJson(listTracked)
        getEditor().putString(keyTrackedList, json).commit()
    }

    fun getList(): MutableList<ModelTracked> {
        val preferences = getPreferences().getString(keyTrackedList, "[]")
        return Gson().fromJson(preferences, object : TypeToken<MutableList<ModelTracked>>() {}.type)
    }

    fun deleteList() {
        getEditor().remove(keyTrackedList).commit()
    }

    /**
     * Parses the full list on each call and returns null when no id matches.
     */
    fun getItem(idTracked: Int) = getList().firstOrNull { it.id == idTracked }

    fun updateItem(tracked: ModelTracked) {
        val list: MutableList<ModelTracked> = getList()
        // Every entry with that id is replaced; with no match, the list is saved unchanged.
        list.forEachIndexed { index, modelTracked ->
            if (modelTracked.id == tracked.id)
                list[index] = tracked
        }
        saveList(list)
    }

    fun updateAddressTracked(idTracked: Int, address: String?): ModelTracked? {
        val list = getList()
        val trackedModel: ModelTracked? = list.firstOrNull { it.id == idTracked }
        // Changes the object inside the list, so saving the list stores the new address; null is
        // returned if the id is missing.
        trackedModel?.address = address
        saveList(list)
        return trackedModel
    }

    fun updatePartial(tracked: ModelTracked, isNotAddress: Boolean = false) {
        val search = getList()
        val model: ModelTracked? = search.firstOrNull { it.id == tracked.id }

        model?.let {
            val indicators: ModelDataTracked = IndicatorsByStatusStorage(context).getIndicators()
            // Counters move only when on changes, e.g. on to off with 5 on and 3 off gives 4 on
            // and 4 off.
            if (model.on != tracked.on) {
                if (model.on && !tracked.on) {
                    indicators.totalStatusOn -= 1
                    indicators.totalStatusOff += 1
                }
                if (!model.on && tracked.on) {
                    indicators.totalStatusOn += 1
                    indicators.totalStatusOff -= 1
                }

                if (FragmentTracked.FILTERING_BY_STATUS) {
                    // The removed entry is still updated below, but saveList writes the list
                    // without it.
                    search.remove(it)
                }

                IndicatorsByStatusStorage(context).saveIndicators(indicators, true)
            }

            // Runs on the stored model before update copies the incoming values into it.
            if (isNotAddress) model.addLastEvents(model)

            model.update(tracked, true)
        }

        // Saved even when no item matched, which rewrites the same list.
        saveList(search)
    }

}
