package com.espressif.rainmaker.lib.util

/**
 * Base64 of RFC 4648, as the library's callers use it.
 */
object Base64 {
    fun getEncoder(): java.util.Base64.Encoder = java.util.Base64.getEncoder()
}
