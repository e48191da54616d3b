package com.espressif.rainmaker.lib.task.result.node

import com.espressif.rainmaker.lib.model.http.HttpJsonResponse
import com.espressif.rainmaker.lib.model.node.param.NodeParam
import com.espressif.rainmaker.lib.task.result.TelvaRiaResult
import com.google.gson.Gson
import com.google.gson.JsonObject

class NodeGetStateResult(response: HttpJsonResponse) : TelvaRiaResult(response) {

    val params: List<NodeParam>?

    init {
        // Note: the response body structure for get state is not the same for other APIs.
        // Here, we are creating a custom model on the response.
        // Hence, not using the variable from base class.
        val bodyJsonObj: JsonObject? = try {
            // A body that is not an object gives null params instead of an exception.
            bodyJson?.asJsonObject
        } catch (ignored: Exception) {
            null
        }

        if (bodyJsonObj != null) {
            val paramList: MutableList<NodeParam> = ArrayList()
            // Each top-level key is one param, so {"Light":{"Power":true}} gives one NodeParam
            // named Light.
            for (paramName in bodyJsonObj.keySet()) {
                // Untyped Gson maps turn JSON numbers into Double, so 5 becomes 5.0.
                val paramMap = Gson().fromJson(
                    bodyJsonObj[paramName],
                    MutableMap::class.java
                )

                val nodeParam = object : NodeParam {
                    override fun getName(): String {
                        return paramName
                    }

                    override fun getParamsMap(): Map<String, Any?> {
                        // Builds a new String-keyed map on every call.
                        return paramMap.mapKeys { it.key!!.toString() }
                    }
                }
                paramList.add(nodeParam)
            }
            params = paramList
        } else {
            params = null
        }
    }
}
