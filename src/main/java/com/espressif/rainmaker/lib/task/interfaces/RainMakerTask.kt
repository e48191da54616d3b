package com.espressif.rainmaker.lib.task.interfaces

import com.espressif.rainmaker.lib.http.HttpMethod
import com.google.gson.JsonObject

/**
 * A request to the cloud: path under the base URL, method, query parameters, headers and body.
 * An empty auth token sends no Authorization header.
 */
abstract class RainMakerTask(val authToken: String) {
    abstract val path: String

    abstract val httpMethod: HttpMethod

    open fun getRequestParams(): Map<String, String>? = null

    open fun getRequestHeaders(): Map<String, String>? = null

    open fun getRequestBody(): ByteArray? = null

    protected fun JsonObject.toByteArray(): ByteArray = toString().toByteArray(Charsets.UTF_8)
}
