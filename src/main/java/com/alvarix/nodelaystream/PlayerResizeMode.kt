/*
 * Lists three resize modes, FIT, FILL and BALANCED, in that ordinal order.
 */
package com.alvarix.nodelaystream

enum class PlayerResizeMode {
    FIT,
    FILL,
    BALANCED
}
