/*
 * Builds the PUT request that sets parameter values on one node, named by the node_id request
 * parameter, with one JSON body entry per NodeParam.
 */
package com.espressif.rainmaker.lib.task.request.node

import com.espressif.rainmaker.lib.http.HttpMethod
import com.espressif.rainmaker.lib.model.node.param.NodeParam
import com.espressif.rainmaker.lib.task.interfaces.RainMakerNodeTask
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * TelvaRia Task for Update State of Node
 *
 */
public class NodeUpdateStateTask(authToken: String,
                                 private val nodeId: String,
                                 private val params: List<NodeParam>): RainMakerNodeTask(authToken) {

    override val path: String
        get() {
            return "/v1/user/nodes/params"
        }

    override val httpMethod: HttpMethod
        get() {
            return HttpMethod.PUT
        }

    override fun getRequestBody(): ByteArray {
        val jsonObject = JsonObject()
        // Each param adds a key of its name holding its paramsMap as JSON, so a param named Light
        // with map {power=true} gives {"Light":{"power":true}}; an empty list gives {} and a
        // repeated name keeps only the last map.
        params.forEach {
            val jsonMap = Gson().toJsonTree(it.paramsMap)
            jsonObject.add(it.name, jsonMap)
        }
        return jsonObject.toByteArray()
    }

    override fun getRequestParams(): Map<String, String>? {
        return mapOf(Pair("node_id", nodeId))
    }
}
