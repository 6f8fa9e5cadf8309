/*
 * Data class of three read-only Strings, so it gets value-based equals, hashCode and copy.
 */
package com.garvatro.fmobile.network.parameter

data class ParamLinkTemporary(val id_rastreado: String, val data_expiracao: String, val timezone: String)
