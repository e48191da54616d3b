package com.espressif.rainmaker.lib.task.request.user

import com.espressif.rainmaker.lib.http.HttpMethod
import com.espressif.rainmaker.lib.task.interfaces.RainMakerUserTask
import com.google.gson.JsonObject

/**
 * TelvaRia Task for Confirm Forgot Password
 *
 */
public class UserConfirmForgotPasswordTask(authToken: String,
                                           private val userName: String,
                                           private val password: String,
                                           private val verificationCode: String): RainMakerUserTask(authToken) {

    override fun getRequestBody(): ByteArray {
        val jsonObject = JsonObject()
        // The user name, new password and verification code are sent together.
        // UserRequestForgotPasswordTask uses the same path and PUT method with only the user name,
        // so the body alone tells the two requests apart.
        jsonObject.addProperty("user_name", userName)
        jsonObject.addProperty("password", password)
        jsonObject.addProperty("verification_code", verificationCode)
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
