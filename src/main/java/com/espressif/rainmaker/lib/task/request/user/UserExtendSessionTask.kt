/*
 * Builds the POST to /v1/login that extends a session with a refresh token instead of a password,
 * carrying the caller's auth token.
 */
package com.espressif.rainmaker.lib.task.request.user

import com.espressif.rainmaker.lib.http.HttpMethod
import com.espressif.rainmaker.lib.task.interfaces.RainMakerUserTask
import com.google.gson.JsonObject

/**
 * TelvaRia Task to extend the Session
 *
 */
public class UserExtendSessionTask(authToken: String,
                                   private val userName: String,
                                   private val refreshToken: String): RainMakerUserTask(authToken) {

    override fun getRequestBody(): ByteArray {
        val jsonObject = JsonObject()
        jsonObject.addProperty("user_name", userName)
        // UserLoginTask posts to the same path with password in place of this key, so refreshtoken
        // alone marks the request as a session extension; it is spelled without an underscore.
        jsonObject.addProperty("refreshtoken", refreshToken)
        return jsonObject.toByteArray()
    }

    override val path: String
        get() {
            return "/v1/login"
        }

    override val httpMethod: HttpMethod
        get() {
            return HttpMethod.POST
        }
}
