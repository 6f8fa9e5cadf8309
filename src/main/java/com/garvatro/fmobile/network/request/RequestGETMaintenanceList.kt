/*
 * Defines a GET request to "manutencao" typed MAINTENANCE_LIST; RequestPOSTCreateMaintence uses
 * the same path, and only the method, type and parameter class differ.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamMaintenanceList

class RequestGETMaintenanceList(param: ParamMaintenanceList): Request("manutencao", param, RequestMethod.GET, RequestType.MAINTENANCE_LIST)
