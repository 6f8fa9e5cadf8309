/*
 * Defines a GET request to "sensores/tiposPerifericos" with no parameter object, typed
 * LIST_TYPE_PERIPHERAL.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType

class RequestGETPeripheral: Request("sensores/tiposPerifericos", null, RequestMethod.GET, RequestType.LIST_TYPE_PERIPHERAL)
