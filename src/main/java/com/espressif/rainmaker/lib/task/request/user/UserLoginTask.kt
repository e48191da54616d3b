/*
 * Builds the POST to /v1/login that signs in with a user name and password, taking no auth token
 * from the caller.
 */
package com.espressif.rainmaker.lib.task.request.user

import com.espressif.rainmaker.lib.http.HttpMethod
import com.espressif.rainmaker.lib.task.interfaces.RainMakerUserTask
import com.google.gson.JsonObject

/**
 * TelvaRia Task for User Login
 *
 */
public class UserLoginTask(private val userName: String, private val password: String): RainMakerUserTask("") {

    override fun getRequestBody(): ByteArray {
        val jsonObject = JsonObject()
        jsonObject.addProperty("user_name", userName)
        // UserExtendSessionTask posts to the same path with refreshtoken here instead, so the
        // password key is what makes this body a login.
        jsonObject.addProperty("password", password)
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
