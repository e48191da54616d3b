package com.espressif.rainmaker.lib.http

/**
 * An HTTP request for [HttpHelper]: the URL with its query, the headers and an optional body.
 */
class HttpRequest(val url: String, var body: ByteArray? = null) {
    val headers = linkedMapOf<String, String>()

    fun addHeader(key: String, value: String) {
        headers[key] = value
    }

    fun addHeaders(vararg pairs: Pair<String, String>) {
        headers.putAll(pairs)
    }
}
