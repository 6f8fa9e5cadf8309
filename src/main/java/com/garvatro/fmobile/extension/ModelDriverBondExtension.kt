/*
 * Builds a spannable label for a driver link from a "$1  $2" template. The board fills "$2", and
 * the tracked description fills "$1" through replaceToStringBoldColor using colorTextDark. Returns
 * null unless both board and description are non-null.
 */
package com.garvatro.fmobile.extension

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.core.content.ContextCompat
import com.garvatro.fmobile.R
import com.garvatro.fmobile.model.ModelDriverLink

fun ModelDriverLink.getDescription(context: Context): SpannableStringBuilder?{
    if(this.trackedBoard != null && this.trackedDescription != null){
        var description = "\$1  \$2"
        description = description.replace("$2", "${this.trackedBoard}")

        return description.replaceToStringBoldColor("$1", "${this.trackedDescription}", ContextCompat.getColor(context,
            R.color.colorTextDark),
            context)
    }

    return null
}
