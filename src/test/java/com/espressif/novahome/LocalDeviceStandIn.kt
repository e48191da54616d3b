/*
 * Serves one LAN node over HTTP as protobuf local-control messages, keeping its params as live
 * JSON that set requests change. Each request body is parsed and handed to `answer`. `answer`
 * builds the reply for a count, get or set command, and the server sends it back with status 200.
 * `answer` is synchronized, so a merge into params is never interleaved with another request's
 * read of them. `params` exposes the same object that sets change, so tests can check what reached
 * the device.
 */
package com.espressif.novahome

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.protobuf.ByteString
import rm_local_ctrl.Constants.Status
import rm_local_ctrl.EspLocalCtrl.LocalCtrlMessage
import rm_local_ctrl.EspLocalCtrl.LocalCtrlMsgType
import rm_local_ctrl.EspLocalCtrl.PropertyInfo
import rm_local_ctrl.EspLocalCtrl.RespGetPropertyCount
import rm_local_ctrl.EspLocalCtrl.RespGetPropertyValues
import rm_local_ctrl.EspLocalCtrl.RespSetPropertyValues

/**
 * A node on the LAN, standing in on 127.0.0.1: /esp_local_ctrl/control answers the local-control
 * messages from its two properties, "config" (its node id) and "params". A set merges into the
 * params it has and fails for a param it does not have.
 */
class LocalDeviceStandIn(nodeId: String, params: String) : AutoCloseable {
    /**
     * The list position is the property index used in requests: 0 is "config" and 1 is "params".
     */
    private val properties = listOf(
        "config" to JsonObject().apply { addProperty("node_id", nodeId) },
        "params" to JsonParser.parseString(params).asJsonObject
    )
    val server = StandInServer().route("/esp_local_ctrl/control") {
        StandInServer.Reply(200, answer(LocalCtrlMessage.parseFrom(it.body)).toByteArray(), "text/plain")
    }
    /**
     * This is the same JsonObject that sets merge into, not a copy.
     */
    val params get() = properties[1].second

    @Synchronized
    private fun answer(cmd: LocalCtrlMessage): LocalCtrlMessage {
        val reply = LocalCtrlMessage.newBuilder()
        when (cmd.msg) {
            // The reply always reports the count as 2.
            LocalCtrlMsgType.TypeCmdGetPropertyCount -> reply.setMsg(LocalCtrlMsgType.TypeRespGetPropertyCount)
                .setRespGetPropCount(RespGetPropertyCount.newBuilder().setStatus(Status.Success).setCount(properties.size))
            LocalCtrlMsgType.TypeCmdGetPropertyValues -> {
                val values = RespGetPropertyValues.newBuilder().setStatus(Status.Success)
                for (index in cmd.cmdGetPropVals.indicesList) {
                    // One out-of-range index fails the whole get with InvalidArgument and no
                    // values. For example, indices [0, 2] return nothing.
                    val (name, value) = properties.getOrNull(index) ?: return reply.setMsg(LocalCtrlMsgType.TypeRespGetPropertyValues)
                        .setRespGetPropVals(RespGetPropertyValues.newBuilder().setStatus(Status.InvalidArgument)).build()
                    // Each value goes out as its JSON text in UTF-8.
                    values.addProps(PropertyInfo.newBuilder().setName(name).setValue(ByteString.copyFromUtf8(value.toString())))
                }
                reply.setMsg(LocalCtrlMsgType.TypeRespGetPropertyValues).setRespGetPropVals(values)
            }
            LocalCtrlMsgType.TypeCmdSetPropertyValues -> {
                // `all` stops at the first failing prop. Merges from earlier props in the same
                // request stay applied.
                val ok = cmd.cmdSetPropVals.propsList.all { prop ->
                    val set = JsonParser.parseString(prop.value.toStringUtf8()).asJsonObject
                    // Only index 1 can be set. Every top-level key is checked before any is
                    // merged, so {"Heater":…} against a node with only "Fan" changes nothing.
                    // Inner entries are added or replaced, including keys the param did not have.
                    prop.index == 1 && set.keySet().all { params.has(it) } && set.keySet().all { name ->
                        set[name].asJsonObject.entrySet().forEach { (key, value) -> params[name].asJsonObject.add(key, value) }
                        true
                    }
                }
                reply.setMsg(LocalCtrlMsgType.TypeRespSetPropertyValues).setRespSetPropVals(
                    RespSetPropertyValues.newBuilder().setStatus(if (ok) Status.Success else Status.InvalidArgument))
            }
            else -> throw IllegalArgumentException("Unknown message ${cmd.msg}")
        }
        return reply.build()
    }

    override fun close() = server.close()
}
