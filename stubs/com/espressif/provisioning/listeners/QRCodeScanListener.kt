// Part of the stand-in for the BLE provisioning library com.espressif.provisioning (not served by
// any registry): only the callbacks the app implements.
package com.espressif.provisioning.listeners

import com.espressif.provisioning.ESPDevice

interface QRCodeScanListener {
    /** A QR code was read; the device it names is being looked for. */
    fun qrCodeScanned()

    fun deviceDetected(espDevice: ESPDevice)

    fun onFailure(exception: Exception)
}
