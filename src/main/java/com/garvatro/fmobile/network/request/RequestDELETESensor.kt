/*
 * Defines a DELETE on rastreado/sensores tagged DELETE_SENSOR. The path uses the singular
 * rastreado, while the photo and favorite requests use rastreados.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamDeleteSensor

class RequestDELETESensor(params: ParamDeleteSensor): Request(
    update = "rastreado/sensores",
    params = params,
    method = RequestMethod.DELETE,
    type = RequestType.DELETE_SENSOR
)
