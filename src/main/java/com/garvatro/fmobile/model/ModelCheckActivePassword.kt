/*
 * Wraps one mutable Boolean, ativo, with no Gson key mapping.
 */
package com.garvatro.fmobile.model

class ModelCheckActivePassword(
        var ativo: Boolean
)
