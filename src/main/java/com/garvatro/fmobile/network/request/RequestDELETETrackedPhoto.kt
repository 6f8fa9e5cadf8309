/*
 * Defines a DELETE on rastreados/foto tagged TRACKED_REMOVE_PHOTO. It reuses ParamTrackedPhoto as
 * params, and that type allows its base64 field to be null.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamTrackedPhoto

class RequestDELETETrackedPhoto(params: ParamTrackedPhoto): Request(
    update = "rastreados/foto",
    params = params,
    method = RequestMethod.DELETE,
    type = RequestType.TRACKED_REMOVE_PHOTO
)
