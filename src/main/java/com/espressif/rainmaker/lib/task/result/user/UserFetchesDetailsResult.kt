/*
 * Reads user profile fields from a response once, at construction. Each text field stays null when
 * get yields nothing for its key.
 */
package com.espressif.rainmaker.lib.task.result.user

import com.espressif.rainmaker.lib.model.http.HttpJsonResponse
import com.espressif.rainmaker.lib.task.result.TelvaRiaResult

class UserFetchesDetailsResult(response: HttpJsonResponse) : TelvaRiaResult(response) {

    val userId: String? = get("user_id")?.asString
    val userName: String? = get("user_name")?.asString
    /**
     * Unlike the other fields, a missing super_admin value falls back to false rather than null.
     */
    val superAdmin: Boolean = get("super_admin")?.asBoolean ?: false
    val pictureUrl: String? = get("picture_url")?.asString
    val name: String? = get("name")?.asString
}
