/*
 * Reads and writes a node's properties through the local control requests and keeps the LocalNode
 * in step with the device. A read fetches the property count only while the cached count is zero
 * or below and stores it on the node. It then fetches all values and copies the node id from
 * config and the params JSON into the node. A write sends the JSON and, if the device accepts it,
 * merges the sent values into the cached params.
 */
package com.espressif.novahome.local.ctrl

import com.espressif.novahome.local.LocalNode
import com.espressif.novahome.local.ctrl.request.GetPropertyCountRequest
import com.espressif.novahome.local.ctrl.request.GetPropertyValuesRequest
import com.espressif.novahome.local.ctrl.request.SetPropertyValuesRequest
import com.google.gson.Gson
import com.google.gson.JsonObject

object EspLocalCtrl {

    fun getNodeProperties(node: LocalNode): Boolean {

        val hostAddress = node.address.hostAddress

        // Getting total count of properties
        if (node.propertyCount <= 0) {
            // A negative count means the count request failed, so the read stops before asking for
            // any values.
            val propertyCount = GetPropertyCountRequest().execute(hostAddress, node.port)
            if (propertyCount < 0) {
                return false
            }
            node.propertyCount = propertyCount
        }

        val propertyList = GetPropertyValuesRequest().execute(hostAddress, node.port, node.propertyCount)
            ?: return false

        for (propertyInfo in propertyList) {
            // Each property value is UTF-8 JSON; properties named other than config and params are
            // parsed but otherwise ignored.
            val json = Gson().fromJson(propertyInfo.value.toStringUtf8(), JsonObject::class.java)
            when (propertyInfo.name) {
                "config" -> {
                    node.nodeId = json.get("node_id").asString
                }
                "params" -> {
                    node.params = json
                }
            }
        }
        return true
    }

    fun setNodeProperties(node: LocalNode, jsonData: String): Boolean {
        val success = SetPropertyValuesRequest().execute(node.address.hostAddress, node.port, jsonData)

        val existingParams = node.params?.asJsonObject
        // The merge runs only when the device accepted the write and params were read earlier;
        // otherwise the cache is left untouched.
        if (success && existingParams != null) {

            val json = Gson().fromJson(jsonData, JsonObject::class.java)

            json.keySet().forEach {

                // Top-level keys that are missing or null in the cached params are skipped, so the
                // merge never adds new params.
                if (isNull(existingParams, it)) {
                    return@forEach
                }

                val prevParamJson = existingParams.get(it).asJsonObject
                val currentParamJson = json.get(it).asJsonObject

                currentParamJson.keySet().forEach { key ->

                    if (isNull(prevParamJson, key)) {
                        return@forEach
                    }
                    // Only existing non-null keys are overwritten: cached {Light:{power:false}}
                    // merged with {Light:{power:true,x:1}} gives {Light:{power:true}}.
                    prevParamJson.add(key, currentParamJson.get(key))
                }
            }
        }

        return success
    }

    /**
     * Treats an absent key and an explicit JSON null the same way.
     */
    private fun isNull(jsonObject: JsonObject, key: String): Boolean {
        return jsonObject.get(key) == null || jsonObject.get(key).isJsonNull
    }
}
