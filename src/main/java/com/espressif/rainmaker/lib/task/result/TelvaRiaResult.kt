/*
 * Base for typed API results: it wraps an HTTP JSON response, reads its body as a JSON object, and
 * exposes error_code, description and keyed lookup for subclasses, with absent keys giving null.
 */
package com.espressif.rainmaker.lib.task.result

import com.espressif.rainmaker.lib.model.http.HttpJsonResponse
import com.google.gson.JsonElement
import com.google.gson.JsonObject

abstract class TelvaRiaResult(response: HttpJsonResponse): HttpJsonResponse(response) {
    private val bodyObject: JsonObject? = response.bodyJson?.asJsonObject

    val errorCode: String? = bodyObject?.get("error_code")?.asString
    val description: String? = bodyObject?.get("description")?.asString

    operator fun get(key: String): JsonElement? {
        return bodyObject?.get(key)
    }
}
