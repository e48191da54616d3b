/*
 * Asks the device over local control how many properties it has.
 */
package com.espressif.novahome.local.ctrl.request

import rm_local_ctrl.Constants.Status
import rm_local_ctrl.EspLocalCtrl.CmdGetPropertyCount
import rm_local_ctrl.EspLocalCtrl.LocalCtrlMessage
import rm_local_ctrl.EspLocalCtrl.LocalCtrlMsgType

class GetPropertyCountRequest : LocalCtrlRequest {

    fun execute(hostAddress: String, port: Int): Int {
        val payload = LocalCtrlMessage.newBuilder().setMsg(LocalCtrlMsgType.TypeCmdGetPropertyCount)
            .setCmdGetPropCount(CmdGetPropertyCount.newBuilder()).build().toByteArray()
        val message = localRequest(hostAddress, port, payload)
        // Returns -1 when there is no parsed reply or the status is not Success, so callers check
        // for a negative value.
        if (message != null && message.respGetPropCount.status == Status.Success) {
            return message.respGetPropCount.count
        }
        return -1
    }
}
