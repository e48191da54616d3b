// Part of the stand-in for the BLE provisioning library com.espressif.provisioning (not served by
// any registry): the answer to data sent to a device's custom endpoint.
package com.espressif.provisioning.listeners

interface ResponseListener {
    fun onSuccess(returnData: ByteArray)

    fun onFailure(e: Exception)
}
