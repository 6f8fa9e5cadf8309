/*
 * Copies the bytes from index 0 to the limit into a new array, leaving the position at the limit.
 */
package com.garvatro.fmobile.extension

import java.nio.ByteBuffer

fun ByteBuffer.toByteArray(): ByteArray {
    rewind()
    val data = ByteArray(remaining())
    get(data)
    return data
}
