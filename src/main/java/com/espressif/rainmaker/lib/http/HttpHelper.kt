package com.espressif.rainmaker.lib.http

import java.net.HttpURLConnection
import java.net.URL

object HttpHelper {
    private const val TIMEOUT_MS = 10000

    /**
     * Sends the request and blocks until the whole answer is read. An error status keeps its body;
     * a request that could not be made at all comes back with code -1 and the exception.
     */
    fun request(method: HttpMethod, request: HttpRequest): HttpResponse {
        var connection: HttpURLConnection? = null
        return try {
            connection = URL(request.url).openConnection() as HttpURLConnection
            connection.requestMethod = method.name
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            for ((key, value) in request.headers) {
                connection.setRequestProperty(key, value)
            }
            request.body?.let {
                connection.doOutput = true
                connection.outputStream.use { out -> out.write(it) }
            }
            val code = connection.responseCode
            val stream = if (code >= 400) connection.errorStream else connection.inputStream
            val body = stream?.use { it.readBytes() }
            val headers = connection.headerFields
                .filterKeys { it != null }
                .mapValues { it.value.joinToString(", ") }
            HttpResponse(code, connection.responseMessage ?: "", headers, body)
        } catch (e: Exception) {
            HttpResponse(-1, e.toString(), emptyMap(), null, e)
        } finally {
            connection?.disconnect()
        }
    }
}
