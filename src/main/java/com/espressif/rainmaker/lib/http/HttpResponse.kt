package com.espressif.rainmaker.lib.http

class HttpResponse(
    /** Http response code */
    val code: Int,
    /** Http response message */
    val message: String,
    /** Http response headers */
    val headers: Map<String, String>,
    /** Http response body */
    val body: ByteArray? = null,
    /** Error */
    val error: Exception? = null
) {
    /** Is success (http code >= 200 &lt; 300) */
    val isSuccess = 200 <= code && code < 300

    override fun toString(): String {
        return "code:$code, message:$message, headers:$headers, body size:${body?.size ?: 0}, error:${error?.localizedMessage}"
    }

    /**
     * Format to HTTP response string
     */
    fun formatString(): String {
        val builder = StringBuilder()
        // The status line holds only code and message, with no HTTP version; lines end in CRLF.
        builder.append(code).append(" ").append(message).append("\r\n")
        for ((key, value) in headers) {
            builder.append(key).append(": ").append(value).append("\r\n")
        }
        // A blank line separates headers from body, as in HTTP.
        builder.append("\r\n")
        body?.let {
            // Kotlin decodes these bytes as UTF-8.
            builder.append(String(it))
        }
        error?.let {
            // The stack trace follows the body directly, with no separator.
            builder.append(it.stackTraceToString())
        }
        return builder.toString()
    }
}
