package com.espressif.rainmaker.lib.task.request.user

import com.espressif.rainmaker.lib.http.HttpMethod
import com.espressif.rainmaker.lib.task.interfaces.RainMakerUserTask
import com.google.gson.JsonObject

/**
 * TelvaRia Task for Request Forgot Password
 *
 */
public class UserRequestForgotPasswordTask(authToken: String,
                                           private val userName: String): RainMakerUserTask(authToken) {

    override fun getRequestBody(): ByteArray {
        val jsonObject = JsonObject()
        // Only the user name is sent, which starts the reset and has a verification code sent to
        // the user. UserConfirmForgotPasswordTask uses the same path and PUT method with that code
        // and the new password.
        jsonObject.addProperty("user_name", userName)
        return jsonObject.toByteArray()
    }

    override val path: String
        get() {
            return "/v1/forgotpassword"
        }

    override val httpMethod: HttpMethod
        get() {
            return HttpMethod.PUT
        }
}
