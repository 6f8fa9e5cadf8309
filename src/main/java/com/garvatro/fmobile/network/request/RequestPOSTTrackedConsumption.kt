/*
 * Describes a POST to "rastreados/combustivel" that passes Request the ParamTrackedFuelConsumption
 * body, the POST method and the TRACKED_CONSUMPTION type tag.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamTrackedFuelConsumption

class RequestPOSTTrackedConsumption(params: ParamTrackedFuelConsumption) :
    Request(
        "rastreados/combustivel",
        params,
        RequestMethod.POST,
        RequestType.TRACKED_CONSUMPTION
    )
