/*
 * Defines a DELETE on contato/foto tagged CONTACT_REMOVE_PHOTO with null params. The constructor
 * takes no arguments, so every instance is identical.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType

class RequestDELETEContactPhoto: Request(
    update = "contato/foto",
    params = null,
    method = RequestMethod.DELETE,
    type = RequestType.CONTACT_REMOVE_PHOTO
)
