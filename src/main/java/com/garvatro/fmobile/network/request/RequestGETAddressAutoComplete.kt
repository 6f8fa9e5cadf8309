/*
 * Defines a GET on endereco/autocomplete tagged ADDRESS_AUTO_COMPLETE. Unlike most requests here,
 * it takes raw text and wraps it itself, so the text "rua" becomes ParamAddressAutoComplete(search
 * = "rua").
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamAddressAutoComplete

class RequestGETAddressAutoComplete(text: String): Request(
    update = "endereco/autocomplete",
    params = ParamAddressAutoComplete(search = text),
    method = RequestMethod.GET,
    type = RequestType.ADDRESS_AUTO_COMPLETE
)
