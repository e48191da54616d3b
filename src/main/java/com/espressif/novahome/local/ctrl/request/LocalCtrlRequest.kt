/*
 * Provides the shared transport for the local control requests. It posts a serialized protobuf
 * message over plain HTTP to the device and parses the reply.
 */
package com.espressif.novahome.local.ctrl.request

import com.espressif.rainmaker.lib.http.HttpHelper
import com.espressif.rainmaker.lib.http.HttpMethod
import com.espressif.rainmaker.lib.http.HttpRequest
import com.espressif.rainmaker.lib.http.HttpResponse
import rm_local_ctrl.EspLocalCtrl.LocalCtrlMessage

interface LocalCtrlRequest {

    fun localRequest(hostAddress: String, port: Int, payload: ByteArray): LocalCtrlMessage? {

        // Every command goes to this same path; the message type inside the payload selects the
        // command.
        val url = "http://$hostAddress:$port/esp_local_ctrl/control"
        val httpRequest = HttpRequest(url, payload)
        httpRequest.addHeaders(
            "Accept" to "text/plain",
            "Content-type" to "application/x-www-form-urlencoded",
            "Connection" to "Keep-Alive",
        )

        val response: HttpResponse = HttpHelper.request(HttpMethod.POST, httpRequest)

        // A failed HTTP response and a body that cannot be parsed both yield null; parse errors
        // are printed, not thrown.
        if (response.isSuccess) {
            try {
                return LocalCtrlMessage.parseFrom(response.body!!)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }
        return null
    }
}
