/*
 * Data class of three Int fields, compared by value and copyable through copy().
 */
package com.garvatro.fmobile.model

data class ModelSurvey(
    val title: Int,
    val content: Int,
    val image: Int
)
