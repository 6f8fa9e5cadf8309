/*
 * Defines a GET request to "combustivel/tipo" with no parameter object, typed TYPE_FUEL.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType

class RequestGETTypeFuel: Request("combustivel/tipo",null, RequestMethod.GET, RequestType.TYPE_FUEL)
