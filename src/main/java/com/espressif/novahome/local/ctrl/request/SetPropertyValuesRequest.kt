/*
 * Writes a JSON string to the device as a single property value.
 */
package com.espressif.novahome.local.ctrl.request

import com.google.protobuf.ByteString
import rm_local_ctrl.Constants.Status
import rm_local_ctrl.EspLocalCtrl.CmdSetPropertyValues
import rm_local_ctrl.EspLocalCtrl.LocalCtrlMessage
import rm_local_ctrl.EspLocalCtrl.LocalCtrlMsgType
import rm_local_ctrl.EspLocalCtrl.PropertyValue

class SetPropertyValuesRequest : LocalCtrlRequest {

    fun execute(hostAddress: String, port: Int, jsonData: String): Boolean {

        // The JSON is encoded as UTF-8 and is always sent as the property at index 1, whatever it
        // contains.
        val setPropVal = PropertyValue.newBuilder().setIndex(1)
            .setValue(ByteString.copyFrom(jsonData, Charsets.UTF_8)).build()
        val setPropCmd = CmdSetPropertyValues.newBuilder().addProps(setPropVal).build()

        val payload = LocalCtrlMessage.newBuilder()
            .setMsg(LocalCtrlMsgType.TypeCmdSetPropertyValues).setCmdSetPropVals(setPropCmd).build()
            .toByteArray()

        val message = localRequest(hostAddress, port, payload)
        // True only when a reply arrived and its set-property status is Success; the caller merges
        // into cached params only on true.
        return message != null && message.respSetPropVals.status == Status.Success
    }

}
