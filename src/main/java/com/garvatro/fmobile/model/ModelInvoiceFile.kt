/*
 * Holds an invoice's file reference; every property is nullable and defaults to null, so any
 * missing key stays null.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

data class ModelInvoiceFile(
	@SerializedName("id")
	val id: Int? = null,
	@SerializedName("nossoNumero")
	val number: String? = null,
	@SerializedName("codigo")
	val code: String? = null,
	@SerializedName("link")
	val link: String? = null
)
