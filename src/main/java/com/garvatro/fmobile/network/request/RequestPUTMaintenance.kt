/*
 * Describes a PUT to "manutencao" that passes Request the ParamMaintenanceAlter body, the PUT
 * method and the MAINTENANCE_ALTER type tag.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamMaintenanceAlter

class RequestPUTMaintenance(params: ParamMaintenanceAlter) :
    Request(
        "manutencao",
        params,
        RequestMethod.PUT,
        RequestType.MAINTENANCE_ALTER
    )
