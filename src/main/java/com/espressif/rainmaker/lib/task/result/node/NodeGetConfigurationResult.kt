/*
 * Reads node_id, config_version and devices from the body, then fw_version, name and type from the
 * nested info object. Properties initialise in declaration order, so info must stay declared above
 * those three, and they are null without it.
 */
package com.espressif.rainmaker.lib.task.result.node

import com.espressif.rainmaker.lib.model.http.HttpJsonResponse
import com.espressif.rainmaker.lib.task.result.TelvaRiaResult
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class NodeGetConfigurationResult(response: HttpJsonResponse) : TelvaRiaResult(response) {

    val nodeId: String? = get("node_id")?.asString
    val configVersion: String? = get("config_version")?.asString
    val devices: JsonArray? = get("devices")?.asJsonArray

    val info: JsonObject? = get("info")?.asJsonObject
    val fwVersion: String? = info?.get("fw_version")?.asString
    val name: String? = info?.get("name")?.asString
    val type: String? = info?.get("type")?.asString
}
