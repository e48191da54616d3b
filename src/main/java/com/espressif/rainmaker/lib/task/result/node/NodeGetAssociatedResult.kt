/*
 * Reads the nodes array, which must be present or construction throws, and the optional
 * node_details array; getDetailForNodeId scans the details in order and returns the first one
 * whose id matches, else null.
 */
package com.espressif.rainmaker.lib.task.result.node

import com.espressif.rainmaker.lib.model.http.HttpJsonResponse
import com.espressif.rainmaker.lib.task.result.TelvaRiaResult
import com.google.gson.JsonObject

class NodeGetAssociatedResult(response: HttpJsonResponse) : TelvaRiaResult(response) {

    val nodeIds = get("nodes")!!.asJsonArray
    val nodeDetails = get("node_details")?.asJsonArray

    fun getDetailForNodeId(nodeId: String): JsonObject? {
        nodeDetails?.forEach {
            if (nodeId == it.asJsonObject.get("id")?.asString) {
                return it.asJsonObject
            }
        }
        return null
    }
}
