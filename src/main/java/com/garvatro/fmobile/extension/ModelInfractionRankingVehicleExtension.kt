/*
 * Builds a spannable ranking label from a "$1  $2" template. The board fills "$2", and the vehicle
 * description fills "$1" through replaceToStringBoldColor using colorTextDark.
 */
package com.garvatro.fmobile.extension

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.core.content.ContextCompat
import com.garvatro.fmobile.R
import com.garvatro.fmobile.model.ModelInfractionRankingVehicle

fun ModelInfractionRankingVehicle.getDescription(context: Context): SpannableStringBuilder?{
    var description = "\$1  \$2"
    description = description.replace("$2", this.board)

    return description.replaceToStringBoldColor("$1", this.description, ContextCompat.getColor(context,
        R.color.colorTextDark), context)
}
