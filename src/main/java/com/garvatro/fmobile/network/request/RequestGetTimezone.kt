/*
 * Defines a GET request to "configuracao/timezone" with no parameter object, typed TIMEZONE_LIST.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType

class RequestGetTimezone: Request("configuracao/timezone", null, RequestMethod.GET, RequestType.TIMEZONE_LIST)
