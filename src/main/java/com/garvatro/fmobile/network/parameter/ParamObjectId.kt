package com.garvatro.fmobile.network.parameter

/**
 * One item of a list parameter; the request sends it as id[i].
 */
class ParamObjectId(
    val id: String
)
