/*
 * Maps a sound preference's title to a localized description string; any title other than the
 * three known ones falls back to the common-alerts text.
 */
package com.garvatro.fmobile.extension

import android.content.Context

import com.garvatro.fmobile.R
import com.garvatro.fmobile.model.ModelPreferenceSound

internal fun ModelPreferenceSound.toDescriptionList(context: Context): String =
    when (title) {
        "Alertas Comuns" -> context.getString(R.string.alertasComum)
        "Alertas de P\u00e2nico" -> context.getString(R.string.alertasPanico)
        "Alertas de Cerca" -> context.getString(R.string.alertasCerca)
        else -> context.getString(R.string.alertasComum)
    }
