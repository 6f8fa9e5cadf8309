package com.garvatro.fmobile.network.parameter

/**
 * This is a plain class, so two equal-looking instances are not equal. visualizar_por defaults to
 * null.
 */
class ParamDriveBehaviorRanking(
    val order: String = "asc",
    val id_ativo: Int,
    val timezone: String,
    val dt_inicial: String, // Date for filtering the result.
    val dt_final: String, // Date for filtering the result.
    val visualizar_por: String? = null
)
