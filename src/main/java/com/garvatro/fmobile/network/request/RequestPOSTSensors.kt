/*
 * Describes a POST to "rastreado/sensores" tagged ADD_SENSOR. RequestPUTSensors sends the same
 * ParamSaveSensor body to the same path, but uses PUT and the EDIT_SENSOR tag.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamSaveSensor

class RequestPOSTSensors(params: ParamSaveSensor) :
    Request(
        "rastreado/sensores",
        params,
        RequestMethod.POST,
        RequestType.ADD_SENSOR
    )
