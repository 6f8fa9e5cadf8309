/*
 * Defines a GET request to "HControl/faturas" typed MY_INVOICES, forwarding its required
 * ParamMyInvoices argument to the Request base class.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamMyInvoices

class RequestGETMyInvoices(param: ParamMyInvoices): Request("HControl/faturas", param, RequestMethod.GET, RequestType.MY_INVOICES)
