/*
 * Turns a task object into one blocking HTTP call. execute builds the URL from the stored base
 * URL, the task's path and its encoded query, sets the headers, hands the request to HttpHelper,
 * and wraps the raw response according to how its body parses. init must set the base URL before
 * execute runs, and the field is volatile so worker threads see it.
 */
package com.espressif.rainmaker.lib

import com.espressif.rainmaker.lib.http.HttpHelper
import com.espressif.rainmaker.lib.http.HttpRequest
import com.espressif.rainmaker.lib.model.http.HttpJsonResponse
import com.espressif.rainmaker.lib.model.http.HttpTextResponse
import com.espressif.rainmaker.lib.task.interfaces.RainMakerTask
import com.espressif.rainmaker.lib.task.request.user.UserExtendSessionTask
import com.espressif.rainmaker.lib.task.request.user.UserLoginTask
import com.espressif.rainmaker.lib.task.request.user.UserPushNotificationTask
import com.espressif.rainmaker.lib.task.result.user.UserExtendSessionResult
import com.espressif.rainmaker.lib.task.result.user.UserLoginResult
import com.espressif.rainmaker.lib.task.result.user.UserPushNotificationResult
import java.net.URLEncoder

/**
 * The cloud client: [init] sets the base URL, [execute] runs a task against it (blocking).
 */
object EspRainMakerApis {
    @Volatile
    private var baseUrl = ""

    fun init(baseUrl: String) {
        this.baseUrl = baseUrl
    }

    /**
     * Returns the task's typed result where it has one, else the response as JSON, or as text
     * when its body is not JSON.
     */
    fun execute(task: RainMakerTask): HttpTextResponse {
        // Each key and value is URL-encoded separately. For example, {"logout_all": "true"} adds
        // "?logout_all=true", while null or empty params add no "?".
        val query = task.getRequestParams()?.entries?.joinToString("&") {
            URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
        }
        val url = baseUrl + task.path + if (query.isNullOrEmpty()) "" else "?$query"
        val request = HttpRequest(url, task.getRequestBody())
        request.addHeader("Content-Type", "application/json")
        if (task.authToken.isNotEmpty()) {
            request.addHeader("Authorization", task.authToken)
        }
        // Task headers are added last. Because HttpRequest keeps headers in a map by key, a task
        // header named Content-Type or Authorization replaces the value set above.
        task.getRequestHeaders()?.forEach { (key, value) -> request.addHeader(key, value) }
        val response = HttpHelper.request(task.httpMethod, request)
        // A body that is not strict JSON makes the constructor throw, and the caller gets the
        // plain text response. An empty body still yields a JSON response, with a null bodyJson.
        val json = try {
            HttpJsonResponse(response)
        } catch (e: Exception) {
            return HttpTextResponse(response)
        }
        return when (task) {
            is UserLoginTask -> UserLoginResult(json)
            is UserExtendSessionTask -> UserExtendSessionResult(json)
            is UserPushNotificationTask -> UserPushNotificationResult(json)
            else -> json
        }
    }
}
