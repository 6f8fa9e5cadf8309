/*
 * Formats a phone number from its dialing code and number.
 */
package com.garvatro.fmobile.model

class ModelPhone(
    val ddi: String?,
    val number: String?
) {
    override fun toString(): String {
        if (ddi == null || number == null) return ""
        return "+$ddi $number"
    }

    /**
     * Unlike toString, this has no null check: ddi 55 with a null number yields 55null.
     */
    fun getNumberForParams(): String {
        return "$ddi$number"
    }
}
