/*
 * Defines a POST request to "contato/foto" typed CONTACT_ALTER_PHOTO, forwarding its required
 * ParamContactPhoto argument to the Request base class.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamContactPhoto

class RequestPOSTContactPhoto(params: ParamContactPhoto): Request("contato/foto", params, RequestMethod.POST, RequestType.CONTACT_ALTER_PHOTO)
