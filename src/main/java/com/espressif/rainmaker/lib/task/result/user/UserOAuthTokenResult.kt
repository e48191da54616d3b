/*
 * Reads the three tokens once, at construction. Unlike the login and session results, these keys
 * use underscores, such as id_token.
 */
package com.espressif.rainmaker.lib.task.result.user

import com.espressif.rainmaker.lib.model.http.HttpJsonResponse
import com.espressif.rainmaker.lib.task.result.TelvaRiaResult

class UserOAuthTokenResult(response: HttpJsonResponse) : TelvaRiaResult(response) {

    val idToken: String? = get("id_token")?.asString
    val accessToken: String? = get("access_token")?.asString
    val refreshToken: String? = get("refresh_token")?.asString
}
