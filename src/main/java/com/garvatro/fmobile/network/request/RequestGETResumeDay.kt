/*
 * Defines a GET request to "v1/rastreados/resumo" typed GET_RESUME_DAY, forwarding its required
 * ParamResumeDay argument to the Request base class.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamResumeDay

class RequestGETResumeDay(params: ParamResumeDay): Request("v1/rastreados/resumo", params, RequestMethod.GET, RequestType.GET_RESUME_DAY)
