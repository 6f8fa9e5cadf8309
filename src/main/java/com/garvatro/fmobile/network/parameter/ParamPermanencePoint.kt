/*
 * Holds eleven values. All are required, but ignicao, idPontoReferencia and idMotorista may be
 * null, and limit and offset have no defaults.
 */
package com.garvatro.fmobile.network.parameter

class ParamPermanencePoint(
    val idRastreado: Int,
    val timezone: String,
    val dataInicial: String,
    val dataFinal: String,
    val tempoMininoPermanencia: String,
    val toleranciaEntrePontos: String,
    val ignicao: String?,
    val idPontoReferencia: Int?,
    val idMotorista: Int?,
    val limit: Int,
    val offset: Int
)
