// Part of the stand-in for the BLE provisioning library com.espressif.provisioning (not served by
// any registry): the outcome of sending Wi-Fi credentials to a device.
package com.espressif.provisioning.listeners

interface ProvisionListener {
    fun deviceProvisioningSuccess()

    fun onProvisioningFailed(e: Exception)
}
