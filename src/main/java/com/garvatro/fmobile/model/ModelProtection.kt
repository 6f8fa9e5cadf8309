/*
 * Wraps a single non-null boolean status flag as a model object.
 */
package com.garvatro.fmobile.model

class ModelProtection(
    val status: Boolean
)
