/*
 * Builds the PUT to /v1/user that changes the user's name, carrying the auth token and a JSON body
 * holding only the name.
 */
package com.espressif.rainmaker.lib.task.request.user

import com.espressif.rainmaker.lib.http.HttpMethod
import com.espressif.rainmaker.lib.task.interfaces.RainMakerUserTask
import com.google.gson.JsonObject

/**
 * TelvaRia Task to change User Name
 *
 */
public class UserUpdateNameTask(authToken: String,
                                private val name: String): RainMakerUserTask(authToken) {

    override fun getRequestBody(): ByteArray {
        val jsonObject = JsonObject()
        // Shares /v1/user with UserCreateTask and UserConfirmTask but uses PUT instead of POST,
        // and its key is name, distinct from the user_name those tasks send.
        jsonObject.addProperty("name", name)
        return jsonObject.toByteArray()
    }

    override val path: String
        get() {
            return "/v1/user"
        }

    override val httpMethod: HttpMethod
        get() {
            return HttpMethod.PUT
        }
}
