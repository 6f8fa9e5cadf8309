/*
 * Defines a GET request to the "motorista" path with no parameter object, typed as
 * RequestType.DRIVERS.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType

class RequestGETDrivers: Request("motorista", null, RequestMethod.GET, RequestType.DRIVERS)
