/*
 * Gson model of an address whose JSON keys are Portuguese while the Kotlin properties are English.
 * Every field is nullable, so a missing key leaves null rather than failing. Coordinates are
 * Doubles and the rest are strings.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

class ModelAddress(
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: Double?,
    @SerializedName("cidade") val city: String?,
    @SerializedName("rua") val street: String?,
    @SerializedName("numero") val number: String?,
    @SerializedName("cep") val postalCode: String?,
    @SerializedName("uf") val uf: String?,
    @SerializedName("estado") val state: String?,
    @SerializedName("pais") val country: String?,
    @SerializedName("enderecoFormatado") val formattedAddress: String?,
    @SerializedName("idLocalizacao") val idLocation: String?,
    @SerializedName("bairro") val neighborhood: String?
)
