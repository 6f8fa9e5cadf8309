/*
 * Holds a request's type tag, HTTP method, OkHttp URL and optional request body; params is null
 * when there is no body.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import okhttp3.HttpUrl
import okhttp3.RequestBody

class ModelRequest(
    val type: RequestType,
    val method: RequestMethod,
    val url: HttpUrl,
    val params: RequestBody?
)
