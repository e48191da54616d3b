/*
 * Builds the POST to /v1/user that creates an account from a user name and password, taking no
 * auth token from the caller.
 */
package com.espressif.rainmaker.lib.task.request.user

import com.espressif.rainmaker.lib.http.HttpMethod
import com.espressif.rainmaker.lib.task.interfaces.RainMakerUserTask
import com.google.gson.JsonObject

/**
 * TelvaRia Task for User Creation
 *
 */
public class UserCreateTask(private val userName: String,
                            private val password: String): RainMakerUserTask("") {

    override fun getRequestBody(): ByteArray {
        val jsonObject = JsonObject()
        // Sends password where UserConfirmTask sends verification_code on the same path and
        // method, while UserLoginTask sends this same body to /v1/login.
        jsonObject.addProperty("user_name", userName)
        jsonObject.addProperty("password", password)
        return jsonObject.toByteArray()
    }

    override val path: String
        get() {
            return "/v1/user"
        }

    override val httpMethod: HttpMethod
        get() {
            return HttpMethod.POST
        }
}
