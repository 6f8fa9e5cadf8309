/*
 * Runs queued ModelRequest objects one at a time. addRequest appends an item and starts work when
 * nothing is running. start takes the head of the list and hands it to ServiceRunRequest. The
 * completion lambda passes the response to the optional callback and to liveData, then next either
 * picks the following item or clears isRunningRequest. The list and the running flag are shared
 * between the caller's thread and the completion path, and every method that changes the list
 * locks on this instance.
 */
package com.garvatro.fmobile.network

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.garvatro.fmobile.network.request.ModelRequest
import com.garvatro.fmobile.network.response.ModelResponse
import com.garvatro.fmobile.network.service.ServiceRunRequest

import java.util.concurrent.CopyOnWriteArrayList

private const val TAG = "QueueRequest"

class QueueRequest(val context: Context) {
    val liveData = MutableLiveData<ModelResponse?>()

    private val listRequest = CopyOnWriteArrayList<ModelRequest?>()

    private val serviceRunRequest = ServiceRunRequest(context)

    private var callback: ((modelResponse: ModelResponse) -> Unit)? = null

    /**
     * Marked volatile because disableIsRunningRequest writes it without the lock, and other
     * threads must see that write.
     */
    @Volatile
    private var isRunningRequest = false

    fun addRequest(modelRequest: ModelRequest) {
        synchronized(this) {
            listRequest.add(modelRequest)

            // Starts work only when idle. While a request is in flight, the new item waits until
            // next() pulls it after the current response arrives.
            if (!isRunningRequest) {
                start()
            }
        }
    }

    fun setOnResponseListener(callback: (modelResponse: ModelResponse) -> Unit) {
        Log.e(TAG, "Subscribed in Queue")
        this.callback = callback
    }

    fun setCancelRequests() {
        synchronized(this) {
            listRequest.clear()
        }
    }

    /**
     * Lets the next addRequest call start() again, whatever the state of a request already sent.
     */
    fun disableIsRunningRequest() {
        isRunningRequest = false
    }

    fun cancelRequestImmediately() {
        serviceRunRequest.cancelRequestImmediately()
    }

    private fun start() {
        synchronized(this) {
            when (haveItemInList()) {
                true -> {
                    getFirstItemAndRemove()?.let {
                        isRunningRequest = true
                        executeRequest(it)
                    }
                }
                else ->
                    return
            }
        }
    }

    /**
     * The lambda runs when ServiceRunRequest reports a response. Its order matters: callback
     * first, then liveData.postValue, then next() to keep the chain going.
     */
    private fun executeRequest(item: ModelRequest) {
        serviceRunRequest.start(item) {
            callback?.invoke(it)
            liveData.postValue(it)
            next()
        }
    }

    /**
     * start() takes the same lock again, which synchronized allows for the same thread. When the
     * list is empty, clearing the flag lets the following addRequest restart the queue.
     */
    private fun next() {
        synchronized(this) {
            when (haveItemInList()) {
                true -> start()
                else -> isRunningRequest = false
            }
        }
    }

    private fun haveItemInList(): Boolean {
        return listRequest.isNotEmpty()
    }

    private fun getFirstItemAndRemove(): ModelRequest? {
        synchronized(this) {
            // remove(item) drops the first equal element, which is the head that firstOrNull
            // returned, so equal items later in the list stay queued.
            listRequest.firstOrNull()?.let { item ->
                listRequest.remove(item)
                return item
            } ?: return null
        }
    }
}
