/*
 * Builds the POST to /v1/user that confirms a newly created account with its verification code; it
 * takes no auth token from the caller.
 */
package com.espressif.rainmaker.lib.task.request.user

import com.espressif.rainmaker.lib.http.HttpMethod
import com.espressif.rainmaker.lib.task.interfaces.RainMakerUserTask
import com.google.gson.JsonObject

/**
 * TelvaRia Task for User Confirmation
 *
 */
public class UserConfirmTask(private val userName: String,
                             private val verificationCode: String): RainMakerUserTask("") {

    override fun getRequestBody(): ByteArray {
        val jsonObject = JsonObject()
        // Same path and method as UserCreateTask, so sending verification_code in place of
        // password is what tells the two bodies apart.
        jsonObject.addProperty("user_name", userName)
        jsonObject.addProperty("verification_code", verificationCode)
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
