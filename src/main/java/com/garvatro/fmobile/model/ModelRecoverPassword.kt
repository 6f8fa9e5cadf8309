/*
 * Carries titulo and conteudo, two non-null strings, as one model.
 */
package com.garvatro.fmobile.model

class ModelRecoverPassword(
    val titulo: String,
    val conteudo: String
)
