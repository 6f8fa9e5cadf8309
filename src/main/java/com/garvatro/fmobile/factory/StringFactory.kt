/*
 * Finds a string resource's id from its name within the app's package; 0 means none exists.
 */
package com.garvatro.fmobile.factory

import android.content.Context

class StringFactory {
    companion object {
        fun getIdStringByString(context: Context, nameString: String): Int {
            return context.resources.getIdentifier(nameString, "string", context.packageName)
        }
    }
}
