/*
 * Describes one sound choice by id, display title and sound value.
 */
package com.garvatro.fmobile.model

class ModelPreferenceSound(
    val id: String,
    val title: String,
    val sound: String
)
