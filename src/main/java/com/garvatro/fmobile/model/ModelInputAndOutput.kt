/*
 * Pairs a colour string with an integer value, read by Gson.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

class ModelInputAndOutput (
    @SerializedName("color")
    val color : String,
    @SerializedName("value")
    val value : Int
)
