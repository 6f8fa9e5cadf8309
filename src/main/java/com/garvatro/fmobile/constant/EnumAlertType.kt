/*
 * Kinds of alert; showMessage picks each one's icon and colors.
 */
package com.garvatro.fmobile.constant

enum class EnumAlertType {
    SUCCESS,
    ERROR,
    CANCELED,
    WARNING,
    NO_CONNECTION
}
