/*
 * Groups one named record's invoices, which Gson reads from faturas into a list.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

data class ModelInvoiceData(
	@SerializedName("id")
	val id: Int,
	@SerializedName("nome")
	val name: String,
	@SerializedName("faturas")
	val invoices: List<ModelInvoice>
)
