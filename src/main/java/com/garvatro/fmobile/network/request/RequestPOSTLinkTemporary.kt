/*
 * Describes a POST to "relatorio/link_temporario" tagged LINK_TEMPORARY. As a data class with one
 * property, its equals, hashCode and copy depend only on params.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamLinkTemporary

data class RequestPOSTLinkTemporary(
    val params: ParamLinkTemporary,
) : Request(
    "relatorio/link_temporario",
    params,
    RequestMethod.POST,
    RequestType.LINK_TEMPORARY
)
