/*
 * Keeps the favorite ModelTracked entries as one JSON array in preferences. Every lookup or change
 * reads the whole list, edits the deserialized copy, and writes the whole list back with commit.
 * Entries are matched by id, and no list is cached between calls.
 */
package com.garvatro.fmobile.storage

import android.content.Context
import com.garvatro.fmobile.extension.addLastEvents
import com.garvatro.fmobile.extension.update
import com.garvatro.fmobile.model.ModelTracked
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class FavoritesListStorage(context: Context) : PreferencesStorage(context) {

    private val keyFavoritesList = "favoritesList"

    fun saveList(listFavorites: List<ModelTracked>) {
        val json = Gson().toJson(listFavorites)
        getEditor().putString(keyFavoritesList, json).commit()
    }

    fun getList(): MutableList<ModelTracked> {
        val list = getPreferences().getString(keyFavoritesList, "[]")
        return Gson().fromJson(list, object : TypeToken<MutableList<ModelTracked>>() {}.type)
    }

    fun deleteList() {
        getEditor().remove(keyFavoritesList).commit()
    }

    fun getItem(idTracked: Int): ModelTracked? {
        val list = getList()
        return list.firstOrNull { it.id == idTracked }
    }

    fun updateItem(tracked: ModelTracked) {
        val list = getList()

        // There is no break, so every entry sharing the id is replaced. An unknown id leaves the
        // list unchanged, but it is still written back.
        for ((index, item) in list.withIndex()) {
            if (item.id == tracked.id) {
                list[index] = tracked
            }
        }
        saveList(list)
    }

    fun updateAddressTracked(idTracked: Int, address: String?): ModelTracked? {
        val list = getList()
        val tracked = list.firstOrNull { it.id == idTracked }
        tracked?.let { modelTracked ->
            modelTracked.address = address
        }

        // The list is saved even when no entry matched; the method returns the edited entry or
        // null.
        saveList(list)

        return tracked
    }

    fun updatePartial(tracked: ModelTracked, isNotAddress: Boolean = false) {
        val list = getList()
        val trackedFavorite = list.firstOrNull { it.id == tracked.id }

        trackedFavorite?.let { favorite ->
            if(isNotAddress){
                favorite.addLastEvents(favorite)
            }
            favorite.update(tracked, true)
        }
        saveList(list)
    }

    fun removeFavorite(tracked: ModelTracked) {
        val list = getList()
        val trackedToRemove = list.firstOrNull { it.id == tracked.id }

        // Only the first matching entry is removed, and the list is written only when a match was
        // found.
        trackedToRemove?.let { tracked ->
            list.remove(tracked)
            saveList(list)
        }
    }

}
