// Part of the stand-in for the BLE provisioning library com.espressif.provisioning (not served by
// any registry): makes devices, and finds the device that a scanned QR code names.
package com.espressif.provisioning

import android.content.Context
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import com.espressif.provisioning.listeners.QRCodeScanListener
import org.json.JSONObject

class ESPProvisionManager private constructor() {
    companion object {
        private val instance = ESPProvisionManager()

        @JvmStatic
        fun getInstance(context: Context): ESPProvisionManager = instance
    }

    fun createESPDevice(
        transportType: ESPConstants.TransportType,
        securityType: ESPConstants.SecurityType
    ): ESPDevice = ESPDevice(transportType, securityType)

    /**
     * A device QR code is JSON naming the device, e.g. {"ver":"v1","name":"PROV_1A2B","pop":"abcd1234",
     * "transport":"ble"}; any other text fails.
     */
    fun scanQRCode(codeScanner: CodeScanner, listener: QRCodeScanListener) {
        codeScanner.decodeCallback = DecodeCallback { result ->
            codeScanner.decodeCallback = null
            listener.qrCodeScanned()
            val name = try {
                JSONObject(result.text).getString("name")
            } catch (e: Exception) {
                listener.onFailure(IllegalArgumentException("Not a device QR code: ${result.text}", e))
                return@DecodeCallback
            }
            val device = createESPDevice(
                ESPConstants.TransportType.TRANSPORT_BLE, ESPConstants.SecurityType.SECURITY_1
            )
            device.deviceName = name
            listener.deviceDetected(device)
        }
    }
}
