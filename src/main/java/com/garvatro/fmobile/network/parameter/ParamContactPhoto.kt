/*
 * Holds one nullable base64 string, and the constructor still requires an argument for it, even if
 * that argument is null.
 */
package com.garvatro.fmobile.network.parameter

class ParamContactPhoto(
    val base64: String?
)
