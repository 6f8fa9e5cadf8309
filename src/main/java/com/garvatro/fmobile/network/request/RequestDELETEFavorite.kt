/*
 * Defines a DELETE on rastreados/favoritos tagged DELETE_FAVORITE and forwards the given
 * ParamFavoriteTracked to Request as its params without changing it.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamFavoriteTracked

class RequestDELETEFavorite(
    params: ParamFavoriteTracked
) : Request(
    update = "rastreados/favoritos",
    params = params,
    method = RequestMethod.DELETE,
    type = RequestType.DELETE_FAVORITE
)
