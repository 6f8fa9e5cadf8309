/*
 * Adds a new scope-permissions GET request to the application request queue, doing nothing while
 * that queue is null.
 */
package com.garvatro.fmobile.ui.fragment

import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.network.request.RequestGETScopePermissions

suspend fun executeRequestScopePermissions() {
    applicationQueueRequest?.addRequest(RequestGETScopePermissions().request)
}
