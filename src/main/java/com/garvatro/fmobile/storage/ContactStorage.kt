/*
 * Keeps one ModelContact as Gson JSON under the key contact in preferences. It rewrites the whole
 * object even when only the photo changes.
 */
package com.garvatro.fmobile.storage

import android.content.Context
import com.garvatro.fmobile.model.ModelContact
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ContactStorage(val context: Context) : PreferencesStorage(context) {

    private val keyContact = "contact"

    fun getContact(): ModelContact? {
        // With nothing stored, the default {} parses into a ModelContact with unset fields rather
        // than null, so editImageContact still saves a contact.
        val contact = getPreferences().getString(keyContact, "{}")
        return Gson().fromJson(contact, object : TypeToken<ModelContact?>() {}.type)
    }

    fun saveContact(contact: ModelContact) {
        val json = Gson().toJson(contact)
        getEditor().putString(keyContact, json).commit()
    }

    fun editImageContact(urlPhoto: String?) {
        val contact = getContact()
        contact?.let { modelContact ->
            modelContact.photo = urlPhoto
            saveContact(modelContact)
        }
    }

}
