/*
 * Holds seven values. id is the only nullable one, and the other six are required.
 */
package com.garvatro.fmobile.network.parameter

class ParamSaveSensor(
    val id: Int?,
    val descricao: String,
    val idRastreado: Int,
    val tipoPeriferico: Int,
    val inputOutput: String,
    val numeroInputOutput: Int,
    val image: String
)
