package com.garvatro.fmobile.network.parameter

/**
 * No range check here, so a zero or negative page or limit is sent unchanged.
 */
class ParamCommandHistoric(
    val idRastreado: Int, //tracked Id
    val page: Int, //page display on your app
    val limit: Int //max items appear by page
)
