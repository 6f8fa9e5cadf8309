/*
 * Defines a GET request to "v1/Permissions" with no parameter object, typed SCOPE_PERMISSIONS.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType

class RequestGETScopePermissions: Request("v1/Permissions", null, RequestMethod.GET, RequestType.SCOPE_PERMISSIONS)
