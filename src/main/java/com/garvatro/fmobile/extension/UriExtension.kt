/*
 * Derives a display name for a sound Uri, starting from a default resource string. Content Uris
 * are queried for a title column, file Uris use their last path segment, and other schemes put
 * that segment into a template.
 */
package com.garvatro.fmobile.extension

import android.content.Context
import android.net.Uri
import com.garvatro.fmobile.R

/**
 * Tenta pegar o nome do som a partir de uma instância do context.
 * */
fun Uri.getNameSound(context: Context): String {
    var result = context.getString(R.string.padrao)
    if (scheme.toString().compareTo("content") == 0) {
        val cursor = context.contentResolver.query(this, null, null, null, null)
        cursor?.use {
            // The default name stays if the cursor is null or empty, or if it has no title column.
            if (cursor != null && cursor.moveToFirst()) {
                val contains = cursor.columnNames.contains("title")
                if (contains) {
                    val disp = cursor.getColumnIndexOrThrow("title")
                    // The title is parsed as a Uri, so only the text after its last slash is kept.
                    result = Uri.parse(cursor.getString(disp)).lastPathSegment.toString()
                }
            }
        }
    } else if (scheme.toString().compareTo("file") == 0) {
        result = this.lastPathSegment.toString()
    } else {
        result = context.getString(R.string.somPadrao).replace("\$1", this.lastPathSegment.toString())
    }
    return result
}
