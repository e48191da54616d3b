/*
 * Reads the ID, access and refresh tokens from a session-extension response once, at construction,
 * under the keys idtoken, accesstoken and refreshtoken.
 */
package com.espressif.rainmaker.lib.task.result.user

import com.espressif.rainmaker.lib.model.http.HttpJsonResponse
import com.espressif.rainmaker.lib.task.result.TelvaRiaResult

class UserExtendSessionResult(response: HttpJsonResponse) : TelvaRiaResult(response) {

    /**
     * Becomes null when get yields nothing for its key.
     */
    val idToken: String? = get("idtoken")?.asString
    val accessToken: String? = get("accesstoken")?.asString
    val refreshToken: String? = get("refreshtoken")?.asString
}
