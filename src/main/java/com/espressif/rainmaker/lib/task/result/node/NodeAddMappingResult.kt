/*
 * Reads request_id from the response body as requestId, which is null when the key is absent.
 */
package com.espressif.rainmaker.lib.task.result.node

import com.espressif.rainmaker.lib.model.http.HttpJsonResponse
import com.espressif.rainmaker.lib.task.result.TelvaRiaResult

class NodeAddMappingResult(response: HttpJsonResponse) : TelvaRiaResult(response) {

    val requestId = get("request_id")?.asString
}
