/*
 * Describes a POST to "pontoReferencia" that passes Request the ParamCreatePointReference body,
 * the POST method and the POINT_REFERENCE_CREATE type tag.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamCreatePointReference

class RequestPOSTPointReference(params: ParamCreatePointReference) :
    Request(
        "pontoReferencia",
        params,
        RequestMethod.POST,
        RequestType.POINT_REFERENCE_CREATE
    )
