/*
 * Reads connected as a Boolean and timestamp as a Long from the body; either is null when its key
 * is absent.
 */
package com.espressif.rainmaker.lib.task.result.node

import com.espressif.rainmaker.lib.model.http.HttpJsonResponse
import com.espressif.rainmaker.lib.task.result.TelvaRiaResult

class NodeGetStatusResult(response: HttpJsonResponse) : TelvaRiaResult(response) {

    val connected = get("connected")?.asBoolean

    val timestamp = get("timestamp")?.asLong
}
