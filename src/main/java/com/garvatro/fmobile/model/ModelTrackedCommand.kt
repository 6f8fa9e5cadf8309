/*
 * Wraps the JSON data array as a mutable list of command items.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

class ModelTrackedCommand(
    @SerializedName("data")
    val listOutput: MutableList<ModelTrackedCommandItem>

)
