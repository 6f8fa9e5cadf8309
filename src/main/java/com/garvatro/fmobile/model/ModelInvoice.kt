/*
 * Holds one invoice with its amount and due date in both Unix and text form; client has no
 * SerializedName and is a var, so code can set it after parsing.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

data class ModelInvoice(
	@SerializedName("id")
	val id: Int,
	@SerializedName("nossoNumero")
	val number: String,
	@SerializedName("valor")
	val value: Float,
	@SerializedName("dataVencimentoUnix")
	val dueDateUnix: Long,
	@SerializedName("dataVencimento")
	val dueDate: String,
	@SerializedName("liquidado")
	val isPaid: Boolean,
	var client: String = ""
)
