/*
 * Builds the PUT request that changes the password for the user whose auth token it carries,
 * sending the old and new passwords in one JSON body with no request parameters or extra headers.
 */
package com.espressif.rainmaker.lib.task.request.user

import com.espressif.rainmaker.lib.http.HttpMethod
import com.espressif.rainmaker.lib.task.interfaces.RainMakerUserTask
import com.google.gson.JsonObject

/**
 * TelvaRia Task to change Password
 *
 */
public class UserChangePasswordTask(authToken: String,
                                    private val oldPassword: String,
                                    private val newPassword: String): RainMakerUserTask(authToken) {

    /**
     * Returning null means this request adds no parameters of its own.
     */
    override fun getRequestParams(): Map<String, String>? {
        return null
    }

    /**
     * Null here means no request headers of its own are added.
     */
    override fun getRequestHeaders(): Map<String, String>? {
        return null
    }

    override fun getRequestBody(): ByteArray {
        val jsonObject = JsonObject()
        // The old password goes under the password key and the new one under newpassword; swapping
        // them would send the new value as the current password.
        jsonObject.addProperty("password", oldPassword)
        jsonObject.addProperty("newpassword", newPassword)
        return jsonObject.toByteArray()
    }

    override val path: String
        get() {
            return "/v1/password"
        }

    override val httpMethod: HttpMethod
        get() {
            return HttpMethod.PUT
        }
}
