/*
 * Holds one parsed stop or trip record for a tracked unit. Gson binds each JSON key, such as rota
 * or enderecoParada, to an English-named property through @SerializedName. The stop fields come
 * first, then the origin and destination fields, then the positionRoute list. The trailing strings
 * carry route event totals. Most location, address and route fields are nullable, so callers must
 * null-check them before use.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

/**
 * isSelected has no annotation, so Gson matches it under its own name. Because it is a var, it can
 * be toggled after parsing without rebuilding the record.
 */
class ModelRouteAndEvents (
    @SerializedName("idRastreado")
    val idTracked: Int,
    @SerializedName("descricaoRastreado")
    val descriptionTracked: String,
    @SerializedName("placaRastreado")
    val boardTracked: String,
    @SerializedName("ignicaoRastreado")
    val ignitionTracked: Boolean,
    @SerializedName("dataInicial")
    val initialDate: Long,
    @SerializedName("dataFinal")
    val finalDate: Long,
    @SerializedName("localizacaoParada")
    val stopLocation: ModelLocation?,
    @SerializedName("enderecoParada")
    val stopAddress: String,
    @SerializedName("pontoReferenciaParada")
    val stopPointReference: String?,
    @SerializedName("tempoDesligado")
    val offTime: String?,
    @SerializedName("localizacaoOrigem")
    val startLocation: ModelLocation?,
    @SerializedName("enderecoOrigem")
    val startAddress: String?,
    @SerializedName("pontoReferenciaOrigem")
    val startPointReference: String?,
    @SerializedName("localizacaoDestino")
    val endLocation: ModelLocation?,
    @SerializedName("enderecoDestino")
    val endAddress: String?,
    @SerializedName("pontoReferenciaDestino")
    val ednPointReference: String?,
    @SerializedName("rota")
    val positionRoute: MutableList<ModelPositionRoute>?,
    /* Events route*/
    @SerializedName("odometro")
    val odometer: String?,
    @SerializedName("tempoOcioso")
    val idleTime: String?,
    @SerializedName("tempoMovimento")
    val movementTime: String?,
    @SerializedName("tempoLigado")
    val onTime: String?,
    @SerializedName("motorista")
    val motorist: String?,
    var isSelected: Boolean = false,
)
