/*
 * Defines a POST request to "relatorio/driver_behavior" typed DRIVE_BEHAVIOR, forwarding its
 * required ParamDriveBehavior argument to the Request base class.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamDriveBehavior

class RequestPOSTDriveBehavior(params: ParamDriveBehavior): Request("relatorio/driver_behavior", params, RequestMethod.POST, RequestType.DRIVE_BEHAVIOR)
