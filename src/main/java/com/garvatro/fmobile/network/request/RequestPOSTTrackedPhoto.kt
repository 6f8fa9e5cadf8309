/*
 * Describes a POST to "rastreados/foto" that passes Request the ParamTrackedPhoto body, the POST
 * method and the TRACKED_ADD_PHOTO type tag.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamTrackedPhoto

class RequestPOSTTrackedPhoto(params: ParamTrackedPhoto) :
    Request(
        "rastreados/foto",
        params,
        RequestMethod.POST,
        RequestType.TRACKED_ADD_PHOTO
    )
