/*
 * Fetches the values of the device's properties in one local control request.
 */
package com.espressif.novahome.local.ctrl.request

import rm_local_ctrl.Constants.Status
import rm_local_ctrl.EspLocalCtrl.CmdGetPropertyValues
import rm_local_ctrl.EspLocalCtrl.LocalCtrlMessage
import rm_local_ctrl.EspLocalCtrl.LocalCtrlMsgType
import rm_local_ctrl.EspLocalCtrl.PropertyInfo

class GetPropertyValuesRequest : LocalCtrlRequest {

    fun execute(hostAddress: String, port: Int, propertyCount: Int): MutableList<PropertyInfo>? {

        // Requests indices 0 until propertyCount, so a count of 3 asks for 0, 1 and 2, and a count
        // of 0 or below asks for none.
        val payload = LocalCtrlMessage.newBuilder()
            .setMsg(LocalCtrlMsgType.TypeCmdGetPropertyValues).setCmdGetPropVals(
                CmdGetPropertyValues.newBuilder()
                    .addAllIndices(0 until propertyCount).build()
            ).build().toByteArray()

        val message = localRequest(hostAddress, port, payload)
        // Null stands for any failure; on success the result is the reply's property list.
        if (message != null && message.respGetPropVals.status == Status.Success) {
            return message.respGetPropVals.propsList
        }
        return null
    }
}
