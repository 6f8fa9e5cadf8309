/*
 * Sends requests through RunRequest with the stored access token. start runs the request first; on
 * an invalid_token failure it runs the refresh request, saves the new token and runs the original
 * request again. runRequest always holds the latest of these calls, so cancelRequestImmediately
 * stops whichever one is in flight. logoff in the companion shuts down the live-update client and
 * deletes the stored lists, indicators, contact-us data and token before it restarts the app.
 */
package com.garvatro.fmobile.network.service

import android.content.Context
import android.content.Intent

import com.garvatro.fmobile.network.RunRequest
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.constant.TagResponse
import com.garvatro.fmobile.network.parameter.ParamAuthenticationRefreshToken
import com.garvatro.fmobile.network.request.ModelRequest
import com.garvatro.fmobile.network.request.RequestPOSTRefreshToken
import com.garvatro.fmobile.network.response.ModelResponse
import com.garvatro.fmobile.network.response.ResponseGenerateToken
import com.garvatro.fmobile.service.applicationAutomaticUpdate
import com.garvatro.fmobile.storage.ContactUsStorage
import com.garvatro.fmobile.storage.FavoritesListStorage
import com.garvatro.fmobile.storage.IndicatorsByStatusStorage
import com.garvatro.fmobile.storage.TokenStorage
import com.garvatro.fmobile.storage.TrackedListStorage
import com.garvatro.fmobile.ui.activity.authentication.SplashScreenActivity
import com.garvatro.fmobile.ui.fragment.FragmentNotifications

import java.util.Locale

/**
 * Runs a ModelRequest with the stored bearer token. An invalid_token answer refreshes the token
 * once with the stored refresh token and runs the request again; any other failure, or a failed
 * refresh, goes to callback unchanged.
 */
class ServiceRunRequest(private val context: Context) {

    /**
     * Only the most recent run is kept here, so earlier RunRequest objects can no longer be
     * cancelled.
     */
    private var runRequest: RunRequest? = null

    fun start(modelRequest: ModelRequest, callback: (modelResponse: ModelResponse) -> Unit) {
        run(modelRequest) { response ->
            val refreshToken = TokenStorage(context).getToken()?.refreshToken
            // The refresh token is read when the answer arrives. Lowercasing with Locale.ROOT
            // keeps the tag comparison independent of the device locale. The type check stops a
            // failing refresh request from trying to refresh itself.
            if (!response.status && response.tag == TagResponse.INVALID_TOKEN.toString().lowercase(Locale.ROOT) &&
                refreshToken != null && modelRequest.type != RequestType.AUTHENTICATION_REFRESH_TOKEN
            ) {
                val param = ParamAuthenticationRefreshToken("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "refresh_token", refreshToken)
                run(RequestPOSTRefreshToken(param).request) { refresh ->
                    if (refresh.status) {
                        // The new token is saved before the retry because run reads the access
                        // token from storage when it builds the RunRequest.
                        TokenStorage(context).saveToken(ResponseGenerateToken.token(refresh.data))
                        // The retry goes through run, not start, so a second invalid_token answer
                        // reaches callback without another refresh.
                        run(modelRequest, callback)
                    } else callback.invoke(response)
                }
            } else callback.invoke(response)
        }
    }

    fun cancelRequestImmediately() {
        runRequest?.cancel()
    }

    private fun run(modelRequest: ModelRequest, callback: (modelResponse: ModelResponse) -> Unit) {
        val request = RunRequest(context, modelRequest, TokenStorage(context).getAccessToken(), callback)
        runRequest = request
        request.execute()
    }

    companion object {
        /**
         * Wipes the stored login as LogoutActivity does and restarts at the splash screen.
         */
        fun logoff(context: Context) {
            // Unsubscribing first clears the topic, so incoming messages are dropped; disconnect
            // then turns off automatic reconnection.
            applicationAutomaticUpdate?.unsubscribe()
            applicationAutomaticUpdate?.disconnect()

            TrackedListStorage(context).deleteList()
            FavoritesListStorage(context).deleteList()
            IndicatorsByStatusStorage(context).deleteIndicators()
            ContactUsStorage(context).deleteContactUs()
            TokenStorage(context).deleteToken()

            FragmentNotifications.CLEAR_NOTIFICATIONS = true

            val intent = Intent(context, SplashScreenActivity::class.java)
            // CLEAR_TASK with NEW_TASK makes the splash screen the only activity of the task, so
            // back cannot return to the logged-in screens; NEW_TASK also lets a non-Activity
            // context start it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
    }
}
