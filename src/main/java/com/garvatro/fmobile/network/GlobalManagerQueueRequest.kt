/*
 * Holds one process-wide QueueRequest, created by queueRequestInit and read back, null until that
 * call.
 */
package com.garvatro.fmobile.network

import android.content.Context

var applicationQueueRequest: QueueRequest? = null

fun queueRequestInit(context: Context) {
    applicationQueueRequest = QueueRequest(context)
}

@JvmName("applicationQueueRequestOrNull")
fun getApplicationQueueRequest() = applicationQueueRequest
