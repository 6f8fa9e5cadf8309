/*
 * Wraps a single search string in an immutable object, and nothing here checks whether it is
 * empty.
 */
package com.garvatro.fmobile.network.parameter

class ParamAddressAutoComplete(
    val search: String
)
