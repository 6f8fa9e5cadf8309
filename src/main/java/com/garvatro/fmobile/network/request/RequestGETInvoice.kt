/*
 * Defines a GET request to "HControl/boleto" typed INVOICE, forwarding its required ParamInvoice
 * argument to the Request constructor.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamInvoice

class RequestGETInvoice(param: ParamInvoice): Request("HControl/boleto", param, RequestMethod.GET, RequestType.INVOICE)
