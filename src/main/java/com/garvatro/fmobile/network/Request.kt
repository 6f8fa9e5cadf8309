/*
 * Builds a ModelRequest from a path, a params object, an HTTP method and a request type, reading
 * the params object's Kotlin properties by reflection and skipping null values. For GET and DELETE
 * those properties become URL query parameters, and a List param is expanded item by item. PUT,
 * and POST of other types, get a form-encoded body. Any other method of the two photo types gets a
 * multipart form body; everything else gets no body. The ModelRequest is computed once, while the
 * object is constructed.
 */
package com.garvatro.fmobile.network

import android.util.Log

import com.garvatro.fmobile.network.constant.Constants
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.request.ModelRequest

import kotlin.reflect.full.memberProperties

import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.MultipartBody
import okhttp3.RequestBody

private const val TAG = "Request"

open class Request(
    private val update: String,
    private val params: Any?,
    private val method: RequestMethod,
    private val type: RequestType
) {

    private val BASE_URL = Constants.BASE_URL

    /**
     * Initialised during construction, so getUrl and getParams run then. BASE_URL is already set
     * because it is declared above, and property initialisers run in declaration order.
     */
    @get:JvmName("request")
    val request = ModelRequest(type, method, getUrl(), getParams())

    fun getRequest() = request

    private fun getUrl(): HttpUrl {
        Log.e(
            "TRACE_URL", "getUrl: $BASE_URL \n" +
                    "Product FLAVOR: production \n" +
                    "Build Type(Debug): false \n" +
                    "Host Request: ${BASE_URL.host}"
        )
        val url = BASE_URL.newBuilder()
        // addPathSegments splits update on '/', so "a/b" adds two segments to the base URL.
        url.addPathSegments(update)

        if (method == RequestMethod.GET || method == RequestMethod.DELETE) {
            params?.let { p ->
                if (p is List<*>) {
                    // List items are sent as name[index] query parameters
                    p.forEachIndexed { index, item ->
                        item?.let {
                            it::class.memberProperties.forEach {
                                val name = it.name
                                val value = it.getter.call(item) ?: return@forEach
                                // Example: the item at index 1 with property id = 5 adds the query
                                // parameter id[1]=5.
                                url.addQueryParameter("$name[$index]", value.toString())
                            }
                        }
                    }
                } else {
                    p::class.memberProperties.forEach {
                        val name = it.name
                        val value = it.getter.call(p) ?: return@forEach
                        url.addQueryParameter(name, value.toString())
                    }
                }
            }
        }
        return url.build()
    }

    private fun getParams(): RequestBody? {
        // PUT takes this branch even for the photo types, because it is tested before the
        // multipart check.
        if (method == RequestMethod.PUT || (method == RequestMethod.POST && !isRequestMultiPartFormData())) {
            val formBody = FormBody.Builder()
            params?.let {
                it::class.memberProperties.forEach {
                    val name = it.name
                    val value = it.getter.call(params) ?: return@forEach
                    // addEncoded sends the value as given, without percent-encoding it, so values
                    // must already be encoded.
                    formBody.addEncoded(name, value.toString())
                }
            }
            return formBody.build()
        } else if (isRequestMultiPartFormData()) {
            val multiPartBuilder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
            params?.let {
                it::class.memberProperties.forEach {
                    val nome = it.name
                    val valor = it.getter.call(params) ?: return@forEach
                    multiPartBuilder.addFormDataPart(nome, valor.toString())
                }
            }
            return multiPartBuilder.build()
        }
        // Reached for methods other than PUT and POST when the type is neither photo type.
        return null
    }

    private fun isRequestMultiPartFormData(): Boolean {
        return type == RequestType.TRACKED_ADD_PHOTO || type == RequestType.CONTACT_ALTER_PHOTO
    }
}
