/*
 * Defines a GET on motoristas tagged DRIVER_LIST. The id is nullable and passed as params
 * unchanged, so a null id gives a request with no params.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamId

class RequestGETDriver(id: ParamId?): Request(
    update = "motoristas",
    params = id,
    method = RequestMethod.GET,
    type = RequestType.DRIVER_LIST
)
