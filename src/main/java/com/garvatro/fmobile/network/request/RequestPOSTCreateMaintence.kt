/*
 * Defines a POST request to "manutencao" typed MAINTENANCE_CREATE; it shares its path with
 * RequestGETMaintenanceList and differs only in method, type and parameter class.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamCreateMaintenance

class RequestPOSTCreateMaintence(params: ParamCreateMaintenance): Request("manutencao", params, RequestMethod.POST, RequestType.MAINTENANCE_CREATE)
