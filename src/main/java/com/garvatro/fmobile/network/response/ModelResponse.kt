/*
 * Holds one network reply: success flag, optional JSON data, message, tag and request type.
 */
package com.garvatro.fmobile.network.response

import com.garvatro.fmobile.network.constant.RequestType
import org.json.JSONObject

class ModelResponse (
    val status: Boolean,
    val data: JSONObject?,
    val msg: String?,
    val tag: String?,
    val requestType: RequestType
)
