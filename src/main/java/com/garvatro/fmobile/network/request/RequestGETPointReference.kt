/*
 * Defines a GET request to "pontoReferencia" typed POINT_REFERENCE_LIST; its ParamId is nullable
 * but has no default, so callers must pass an id or an explicit null.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamId

class RequestGETPointReference(id: ParamId?): Request("pontoReferencia", id, RequestMethod.GET, RequestType.POINT_REFERENCE_LIST)
