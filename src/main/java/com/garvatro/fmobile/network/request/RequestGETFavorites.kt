/*
 * Defines a GET request to "rastreados/favoritos" typed GET_FAVORITES; the ParamFavoritesList
 * argument defaults to null, so callers may construct it without parameters.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamFavoritesList

class RequestGETFavorites(params: ParamFavoritesList? = null): Request("rastreados/favoritos", params, RequestMethod.GET, RequestType.GET_FAVORITES)
