/*
 * Every field has a default (empty search_text, null id_rastreado, limit 300, offset 0), so it can
 * be built with no arguments.
 */
package com.garvatro.fmobile.network.parameter

class ParamMaintenanceList(
    val search_text: String = "",
    val id_rastreado: Int? = null,
    val limit: Int = 300,
    val offset: Int = 0
)
