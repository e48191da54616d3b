package com.espressif.rainmaker.lib.model.http

import com.espressif.rainmaker.lib.http.HttpResponse
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.Strictness
import com.google.gson.stream.JsonReader
import java.io.StringReader

/**
 * An HTTP response whose body is JSON. Construction throws when a body is there and is not strict
 * JSON; an empty body gives a null [bodyJson].
 */
open class HttpJsonResponse(response: HttpResponse) : HttpTextResponse(response) {
    constructor(response: HttpJsonResponse) : this(response.response)

    val bodyJson: JsonElement? = bodyText?.takeIf { it.isNotEmpty() }?.let {
        val reader = JsonReader(StringReader(it))
        reader.strictness = Strictness.STRICT
        JsonParser.parseReader(reader)
    }
}
