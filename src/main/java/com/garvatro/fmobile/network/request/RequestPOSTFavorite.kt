/*
 * Defines a POST request to "rastreados/favoritos" typed ADD_FAVORITE; it shares its path with
 * RequestGETFavorites but requires a non-null ParamFavoriteTracked argument.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamFavoriteTracked

class RequestPOSTFavorite(params: ParamFavoriteTracked): Request("rastreados/favoritos", params, RequestMethod.POST, RequestType.ADD_FAVORITE)
