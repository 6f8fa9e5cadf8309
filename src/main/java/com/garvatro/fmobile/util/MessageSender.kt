package com.garvatro.fmobile.util

import android.content.Context
import android.util.Log
import com.garvatro.fmobile.R
import com.garvatro.fmobile.network.service.SlackApiService
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Posts a message to the chat webhook at the base address that the screens give Retrofit, or at the
 * "fmobile.webhook" setting where it is set. Failures are only logged; the screens do not wait for
 * the answer.
 */
class MessageSender(private val context: Context, private val slackApiService: SlackApiService) {

    fun sendToSlackChannel(token: String, channel: String, context: String, message: String) {
        val text = listOf(this.context.getString(R.string.app_name), context, message).filter { it.isNotEmpty() }.joinToString("\n")
        slackApiService.postMessage(
            System.getProperty("fmobile.webhook", "") + "api/chat.postMessage",
            "Bearer $token",
            SlackApiService.SlackMessage(channel, text)
        ).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Log.i(TAG, "sendToSlackChannel: ${response.code()}")
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e(TAG, "sendToSlackChannel: $t")
            }
        })
    }

    companion object {
        private const val TAG = "MessageSender"
    }
}
