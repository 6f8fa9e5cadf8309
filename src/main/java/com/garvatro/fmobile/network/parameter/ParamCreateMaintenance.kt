/*
 * Takes id_rastreado and status as required ints, and every other field is nullable. The date,
 * horimetro and odometro groups each pair a Boolean flag with limit and aviso values, so any group
 * can be left null. The date limit is an Int, while the horimetro and odometro values are Longs.
 */
package com.garvatro.fmobile.network.parameter

class ParamCreateMaintenance(
    val id_rastreado: Int,
    val descricao: String?,
    val status: Int,
    val observacoes: String?,
    val manutencao_por_data: Boolean?,
    val data_limite_timestamp: Int?,
    val data_aviso_valor: Int?,
    val data_aviso_fator: String?,
    val manutencao_por_horimetro: Boolean?,
    val horimetro_limite: Long?,
    val horimetro_aviso_valor: Long?,
    val manutencao_por_odometro: Boolean?,
    val odometro_limite: Long?,
    val odometro_aviso_valor: Long?
)
