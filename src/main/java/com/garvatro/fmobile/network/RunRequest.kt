/*
 * Performs a single ModelRequest with OkHttp and turns the outcome into a ModelResponse passed to
 * callback. execute checks connectivity first; with no connection it reports a failure without
 * sending anything. Otherwise executeRequest builds the okhttp3.Request in mountRequest, enqueues
 * it, and routes the reply to verifyResponse. verifyResponse picks success, data, message and tag
 * from the status code and the JSON body, and sendResponse invokes the callback. cancel aborts the
 * stored call and reports the cancellation itself, which is why onFailure ignores canceled calls.
 */
package com.garvatro.fmobile.network

import android.content.Context
import android.util.Log

import com.garvatro.fmobile.R
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.constant.TagResponse
import com.garvatro.fmobile.network.request.ModelRequest
import com.garvatro.fmobile.network.response.ModelResponse
import com.garvatro.fmobile.network.service.ServiceInternetConnection

import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

class RunRequest(
    private val context: Context,
    private val modelRequest: ModelRequest,
    private val token: String?,
    private val callback: (modelResponse: ModelResponse) -> Unit
) {
    /**
     * Each RunRequest builds its own client, so its interceptor and timeouts belong to this
     * instance.
     */
    private val client = getClient()

    /**
     * Set by executeRequest. It stays null when execute found no connection, so cancel then does
     * nothing.
     */
    private var call: Call? = null

    fun execute() {
        // Connectivity is checked once, before sending. On no connection the callback runs on the
        // caller's thread and no call is created.
        when (ServiceInternetConnection(context).isConnected) {
            true -> executeRequest()
            else -> callback.invoke(
                ModelResponse(
                    false,
                    null,
                    context.getString(R.string.semConexao),
                    TagResponse.NO_CONNECTION.toString().lowercase(Locale.getDefault()),
                    modelRequest.type
                )
            )
        }
    }

    fun cancel() {
        call?.let {
            try {
                it.cancel()
                // The CANCELED response is reported here because the enqueued onFailure returns
                // early for canceled calls.
                callback.invoke(
                    ModelResponse(
                        false,
                        null,
                        "cancelada",
                        TagResponse.CANCELED.toString().lowercase(Locale.getDefault()),
                        modelRequest.type
                    )
                )
            } catch (e: Exception) {
                Log.e("FMOBILE", "Erro Cancelar Request")
            }
        }
    }

    private fun executeRequest() {
        val request = mountRequest()
        call = client.newCall(request)
        val c = call?.request()

        Log.e("FMOBILE", "${c?.method} ${c?.url}")

        call?.enqueue(object : Callback {
            // Network errors and timeouts arrive here with the UNKNOWN_ERROR tag. Cancellation is
            // already reported by cancel().
            override fun onFailure(call: Call, e: IOException) {
                if (call.isCanceled()) return
                sendResponse(
                    false,
                    null,
                    e.message,
                    TagResponse.UNKNOWN_ERROR.toString().lowercase(Locale.getDefault())
                )
            }

            override fun onResponse(call: Call, response: Response) {
                // OkHttp delivers this on its own background thread, so verifyResponse and the
                // callback run there too.
                verifyResponse(response)
            }
        })
    }

    private fun verifyResponse(response: Response) {
        var success: Boolean
        var message: String? = null
        var bodyResponse: String? = null
        var tag: String? = null
        var jsonObjectData: JSONObject? = null
        // string() reads the whole body at once and closes it. The text is kept for the parsing
        // branches below.
        bodyResponse = response.body?.string()
        val code = response.code
        Log.e("FMOBILE", "Code Response: $code")
        // If a branch finds a body that is not a JSON object, parsing throws and control falls to
        // the catch, which turns even a 200 into a CONVERSION_ERROR failure.
        try {
            when (code) {
                // A 200 is a success. Data comes from getJsonObjectResponse, and a message is set
                // only for DRIVER_LINK requests.
                200 -> {
                    success = true
                    jsonObjectData = getJsonObjectResponse(bodyResponse)
                    getMessageDriverLink(bodyResponse)?.let {
                        message = it
                    }
                }

                // A 202 is treated as a failure. "message" is read after "data", so
                // {"data":"x","message":"y"} yields the message y.
                202 -> {
                    success = false
                    bodyResponse?.also {
                        val jsonObject = JSONObject(it)
                        if (jsonObject.has("data")) {
                            message = jsonObject.getString("data")
                        }
                        if (jsonObject.has("message")) {
                            message = jsonObject.getString("message")
                        }

                    }
                }

                // A 204 normally has an empty body, which getJsonObjectResponse turns into
                // {"result":"OK"}.
                204 -> {
                    success = true
                    jsonObjectData = getJsonObjectResponse(bodyResponse)
                }

                // For 403, "tag" is read after "error" and "data" after "message", so the later
                // key wins when both are present.
                403 -> {
                    success = false
                    bodyResponse?.also {
                        val jsonObject = JSONObject(it)
                        if (jsonObject.has("message")) {
                            message = jsonObject.getString("message")
                        }
                        if (jsonObject.has("error")) {
                            tag = jsonObject.getString("error")
                        }
                        if (jsonObject.has("tag")) {
                            tag = jsonObject.getString("tag")
                        }
                        if (jsonObject.has("data")) {
                            message = jsonObject.getString("data")
                        }
                    }
                }

                // Unlike 401 and 403, "error" is read after "tag" here, so {"tag":"a","error":"b"}
                // gives the tag b.
                400 -> {
                    success = false
                    bodyResponse?.also {
                        val jsonObject = JSONObject(it)
                        if (jsonObject.has("message")) {
                            message = jsonObject.getString("message")
                        }
                        if (jsonObject.has("tag")) {
                            tag = jsonObject.getString("tag")
                        }
                        if (jsonObject.has("error")) {
                            tag = jsonObject.getString("error")
                        }
                        if (jsonObject.has("data")) {
                            message = jsonObject.getString("data")
                        }
                    }
                }

                // Same key order as 403: "tag" overrides "error", and "data" overrides "message".
                401 -> {
                    success = false
                    bodyResponse?.also {
                        val jsonObject = JSONObject(it)
                        if (jsonObject.has("message")) {
                            message = jsonObject.getString("message")
                        }
                        if (jsonObject.has("error")) {
                            tag = jsonObject.getString("error")
                        }
                        if (jsonObject.has("tag")) {
                            tag = jsonObject.getString("tag")
                        }
                        if (jsonObject.has("data")) {
                            message = jsonObject.getString("data")
                        }
                    }
                }

                else -> {
                    // Any other code, including 5xx and 2xx codes not listed above, fails with
                    // UNKNOWN_ERROR. The body is read only for a message, where "message" wins
                    // over "erro" when both exist.
                    success = false
                    tag = TagResponse.UNKNOWN_ERROR.toString().lowercase(Locale.getDefault())
                    bodyResponse?.also {
                        val jsonObject = JSONObject(it)
                        if (jsonObject.has("erro")) {
                            val jObjeto = JSONObject(bodyResponse)
                            message = jObjeto.getString("erro")
                        }
                        if (jsonObject.has("message")) {
                            val jObjeto = JSONObject(bodyResponse)
                            message = jObjeto.getString("message")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // This message and tag replace anything a branch had set before it threw, and success
            // is forced to false.
            success = false
            message = (context.getString(R.string.erroDesconhecido))
            tag = TagResponse.CONVERSION_ERROR.toString().lowercase(Locale.getDefault())
        }

        sendResponse(
            success,
            jsonObjectData,
            message,
            tag
        )
    }

    /**
     * Returns the body's "message" only for DRIVER_LINK requests. Other types get null, so their
     * 200 responses carry no message.
     */
    private fun getMessageDriverLink(bodyResponse: String?): String? {
        var message: String? = null
        if (modelRequest.type == RequestType.DRIVER_LINK) {
            bodyResponse?.also {
                val jsonObject = JSONObject(it)
                if (jsonObject.has("message")) {
                    message = jsonObject.getString("message")
                }
            }
        }
        return message
    }

    /**
     * A null or empty body gives {"result":"OK"}, a literal that org.json accepts with single
     * quotes. An object under "data" is returned as is, and an array is wrapped, so {"data":[1,2]}
     * becomes {"list":[1,2]}. Otherwise the whole body is returned when it has "access_token" or
     * "message", else {"result":"OK"}.
     */
    private fun getJsonObjectResponse(bodyResponse: String?): JSONObject {
        if (bodyResponse.isNullOrEmpty()) {
            return JSONObject("{'result' : 'OK' }")
        }

        val jsonObject = JSONObject(bodyResponse)
        if (jsonObject.has("data")) {
            // The value's text is parsed again to tell objects from arrays. A string or number
            // under "data" matches neither branch and falls through to the later checks.
            when (val next = JSONTokener(jsonObject.get("data").toString()).nextValue()) {
                is JSONObject -> {
                    return next
                }

                is JSONArray -> {
                    return JSONObject().put("list", next)
                }
            }

        }

        if (jsonObject.has("access_token") || jsonObject.has("message")) {
            return jsonObject
        }

        return JSONObject("{'result' : 'OK' }")
    }

    /**
     * Both onFailure and verifyResponse reach the callback through here, and each response is
     * stamped with the request's type.
     */
    private fun sendResponse(
        success: Boolean,
        data: JSONObject?,
        message: String?,
        tag: String?
    ) {
        callback.invoke(
            ModelResponse(
                success,
                data,
                message,
                tag,
                modelRequest.type
            )
        )
    }

    private fun getClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()

        val loggingInterceptor = HttpLoggingInterceptor()
        // HEADERS logs request and response headers without bodies, and the Authorization value is masked.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.HEADERS
        loggingInterceptor.redactHeader("Authorization")
        builder.addInterceptor(loggingInterceptor)

        // Reads may wait up to 180 seconds, three times the connect and write limits.
        builder.retryOnConnectionFailure(true)
        builder.connectTimeout(60, TimeUnit.SECONDS)
        builder.readTimeout(180, TimeUnit.SECONDS)
        builder.writeTimeout(60, TimeUnit.SECONDS)

        return builder.build()
    }

    private fun mountRequest(): okhttp3.Request {
        // Logs only whether a token exists, never its value.
        Log.e("TOKEN", if (token == null) "null" else "***")
        val url = modelRequest.url
        val method = modelRequest.method
        val params = modelRequest.params

        Log.e("DEBUG_NET", "URL: $url")
        Log.e("DEBUG_NET", "method: $method")
        Log.e("DEBUG_NET", "params: $params")

        val request = okhttp3.Request.Builder()
        request.url(url)
        // OkHttp rejects a null body for POST and PUT and any body for GET. Request supplies a
        // body for POST and PUT, and null for GET and DELETE of non-photo types.
        request.method(method.toString(), params)

        // Two-letter language code of the device's default locale, such as "en".
        val language = Locale.getDefault().language

        request.addHeader("Accept-Language", language)

        // isRequestUploadDocument returns false for every type, so this header is always added.
        if (!isRequestUploadDocument(modelRequest.type)) {
            request.addHeader(
                "Content-Type",
                "application/x-www-form-urlencoded"
            )
        }

        // Without a token, the request goes out with no Authorization header.
        token?.also {
            request.addHeader(
                "Authorization",
                "Bearer $it"
            )
        }

        return request.build()
    }

    private fun isRequestUploadDocument(requestType: RequestType): Boolean {
        return false
    }
}
