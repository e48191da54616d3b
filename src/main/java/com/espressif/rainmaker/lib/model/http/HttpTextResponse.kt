package com.espressif.rainmaker.lib.model.http

import com.espressif.rainmaker.lib.http.HttpResponse

/**
 * An HTTP response whose body is read as UTF-8 text.
 */
open class HttpTextResponse(val response: HttpResponse) {
    val code = response.code
    val message = response.message
    val bodyText: String? = response.body?.toString(Charsets.UTF_8)
}
