/*
 * Reports, on each read, whether the system's active network exists and is connected; having no
 * active network counts as not connected.
 */
package com.garvatro.fmobile.network.service

import android.content.Context
import android.net.ConnectivityManager

class ServiceInternetConnection(private val context: Context) {

    val isConnected: Boolean
        get() {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return manager.activeNetworkInfo?.isConnected == true
        }
}
