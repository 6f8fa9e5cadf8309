/*
 * Defines a request to "pontoReferencia/listaPontoReferencia" typed
 * POINT_REFERENCE_NEXT_TO_COORDINATE; although the class name says GET, the method passed to
 * Request is RequestMethod.POST.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamPointReferenceNextToCoordinate

class RequestGETPointReferenceNextToCoordinate(paramPointReferenceList: ParamPointReferenceNextToCoordinate): Request("pontoReferencia/listaPontoReferencia", paramPointReferenceList, RequestMethod.POST, RequestType.POINT_REFERENCE_NEXT_TO_COORDINATE)
