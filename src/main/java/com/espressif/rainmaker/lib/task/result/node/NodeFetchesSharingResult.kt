/*
 * Reads node_id and the users object, then turns its primary and secondary arrays into string
 * lists; a missing users object or array leaves that list null.
 */
package com.espressif.rainmaker.lib.task.result.node

import com.espressif.rainmaker.lib.model.http.HttpJsonResponse
import com.espressif.rainmaker.lib.task.result.TelvaRiaResult

class NodeFetchesSharingResult(response: HttpJsonResponse) : TelvaRiaResult(response) {

    val nodeId = get("node_id")?.asString
    val primaryList: List<String>?
    val secondaryList: List<String>?

    init {
        val usersJsonObject = get("users")?.asJsonObject
        primaryList = usersJsonObject?.get("primary")?.asJsonArray?.map { it.asString }
        secondaryList = usersJsonObject?.get("secondary")?.asJsonArray?.map { it.asString }
    }
}
