/*
 * Plain id and description pair with no Gson key annotations.
 */
package com.garvatro.fmobile.model

class ModelScope(
    val id: Int,
    val description: String
)
