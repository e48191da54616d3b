/*
 * Builds the POST to /v1/logout with no body of its own, carrying only the logout_all request
 * parameter.
 */
package com.espressif.rainmaker.lib.task.request.user

import com.espressif.rainmaker.lib.http.HttpMethod
import com.espressif.rainmaker.lib.task.interfaces.RainMakerUserTask

/**
 * TelvaRia Task for User Logout
 *
 */
public class UserLogoutTask(authToken: String,
                            private val logoutAll: Boolean = false): RainMakerUserTask(authToken) {
    override fun getRequestParams(): Map<String, String>? {
        // The Boolean becomes the text "true" or "false"; with the default it is still sent, as
        // "false", rather than left out.
        return mapOf("logout_all" to logoutAll.toString())
    }

    override val path: String
        get() {
            return "/v1/logout"
        }

    override val httpMethod: HttpMethod
        get() {
            return HttpMethod.POST
        }
}
