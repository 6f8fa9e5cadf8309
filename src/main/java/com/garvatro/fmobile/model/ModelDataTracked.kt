/*
 * Paged response of tracked items grouped by client: page, amount, totalPages and lastPage give
 * the page position, the three status counters are var so they can change after parsing, and
 * rastreados holds the per-client groups.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

class ModelDataTracked(
        @SerializedName("total_rastreados") val totalTracked: Int,
        @SerializedName("total_paginas") val totalPages: Int,
        @SerializedName("total_ligados") var totalStatusOn: Int,
        @SerializedName("total_desligados") var totalStatusOff: Int,
        @SerializedName("total_sem_comunicacao") var totalStatusNoCommunication: Int,
        @SerializedName("ultima_pagina") val lastPage: Boolean,
        @SerializedName("pagina") val page: Int,
        @SerializedName("quantidade") val amount: Int,
        @SerializedName("rastreados") val rastreados: List<ModelDataTrackedClient>
)
