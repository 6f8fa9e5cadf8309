/*
 * Defines a GET request to "pontoReferencia/mapa" typed POINT_REFERENCE_MAP_LIST, forwarding the
 * required ParamPointReferenceList argument to the Request base class.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamPointReferenceList

class RequestGETPointReferenceMap(paramPointReferenceList: ParamPointReferenceList): Request("pontoReferencia/mapa", paramPointReferenceList, RequestMethod.GET, RequestType.POINT_REFERENCE_MAP_LIST)
