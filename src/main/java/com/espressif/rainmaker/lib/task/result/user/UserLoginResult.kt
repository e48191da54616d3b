/*
 * Reads the three tokens from a login response once, at construction, under the same keys as
 * UserExtendSessionResult. Each token is null when get finds nothing.
 */
package com.espressif.rainmaker.lib.task.result.user

import com.espressif.rainmaker.lib.model.http.HttpJsonResponse
import com.espressif.rainmaker.lib.task.result.TelvaRiaResult

class UserLoginResult(response: HttpJsonResponse) : TelvaRiaResult(response) {

    val idToken: String? = get("idtoken")?.asString
    val accessToken: String? = get("accesstoken")?.asString
    val refreshToken: String? = get("refreshtoken")?.asString
}
