/*
 * Describes a PUT to "rastreado/sensores" tagged EDIT_SENSOR. It reuses the path and
 * ParamSaveSensor body of RequestPOSTSensors and differs only in method and tag.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamSaveSensor

class RequestPUTSensors(params: ParamSaveSensor) :
    Request(
        "rastreado/sensores",
        params,
        RequestMethod.PUT,
        RequestType.EDIT_SENSOR
    )
