/*
 * As a data class it gets value equality and copy. order defaults to "asc" and id_motorista
 * defaults to null, so callers may omit both.
 */
package com.garvatro.fmobile.network.parameter

data class ParamDriveBehavior(
    val order: String = "asc",
    val id_ativo: Int,
    val timezone: String,
    val dt_inicial: String,
    val dt_final: String,
    val id_motorista: Int? = null
)
