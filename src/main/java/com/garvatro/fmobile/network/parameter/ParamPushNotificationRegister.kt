/*
 * Holds seven required, read-only Strings, starting with pushId. None are nullable or defaulted.
 */
package com.garvatro.fmobile.network.parameter

class ParamPushNotificationRegister(
    val pushId: String,
    val so: String,
    val idioma: String,
    val modelo: String,
    val versao: String,
    val fabricante: String,
    val timezone: String
)
