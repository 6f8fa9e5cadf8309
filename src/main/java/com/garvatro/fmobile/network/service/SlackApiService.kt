package com.garvatro.fmobile.network.service

import com.google.gson.annotations.SerializedName
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Chat webhook that receives the FAQ suggestions. The address passed in is resolved against the
 * base URL the screens give Retrofit, unless it is a full address.
 */
interface SlackApiService {

    @POST
    fun postMessage(
        @Url url: String,
        @Header("Authorization") authorization: String,
        @Body message: SlackMessage
    ): Call<ResponseBody>

    class SlackMessage(
        @SerializedName("channel") val channel: String,
        @SerializedName("text") val text: String
    )
}
