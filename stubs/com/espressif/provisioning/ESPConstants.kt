// Part of the stand-in for the BLE provisioning library com.espressif.provisioning (not served by
// any registry): only the constants the app uses.
package com.espressif.provisioning

object ESPConstants {
    enum class TransportType { TRANSPORT_BLE }

    enum class SecurityType { SECURITY_1 }

    const val EVENT_DEVICE_CONNECTED = 1
    const val EVENT_DEVICE_DISCONNECTED = 3
}
