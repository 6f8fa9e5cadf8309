/*
 * Gson-decoded contact with numeric ddi and cellphone; photo alone is var and nullable, so it can
 * be set after parsing.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

class ModelContact (
        @SerializedName("id") val id:Int,
        @SerializedName("descricao") val description:String,
        @SerializedName("ddi") val ddi:Int,
        @SerializedName("celular") val cellphone:Long,
        @SerializedName("fotoPerfil") var photo: String?
)
