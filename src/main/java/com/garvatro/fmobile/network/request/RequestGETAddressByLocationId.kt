/*
 * Defines a GET tagged ADDRESS_BY_LOCATION_ID with null params. The id replaces the $1 placeholder
 * exactly as given, so "42" yields endereco/enderecoPorLocationID/42.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType

class RequestGETAddressByLocationId(id: String): Request(
    update = "endereco/enderecoPorLocationID/\$1".replace("\$1", id),
    params = null,
    method = RequestMethod.GET,
    type = RequestType.ADDRESS_BY_LOCATION_ID
)
