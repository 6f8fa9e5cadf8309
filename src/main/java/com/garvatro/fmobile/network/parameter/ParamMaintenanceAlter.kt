/*
 * Holds a required id and status, nullable descricao and observacoes, and three nullable groups.
 * Each group is a Boolean flag followed by its limit and aviso values, and the data group adds a
 * String fator.
 */
package com.garvatro.fmobile.network.parameter

class ParamMaintenanceAlter(
    val id: Int,
    val descricao: String?,
    val observacoes: String?,
    val status: Int,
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
