package com.espressif.novahome.ext

import com.espressif.novahome.ext.androidext.is5G
import org.json.JSONObject

/**
 * A BLE scan result for the page; companyId is the first manufacturer id, absent without
 * manufacturer data.
 */
fun android.bluetooth.le.ScanResult.toJson(): JSONObject {
    val json = JSONObject()
        .put("name", device.name)
        .put("address", device.address)
        .put("rssi", rssi)
    val manufacturerData = scanRecord?.manufacturerSpecificData
    if (manufacturerData != null && manufacturerData.size() > 0) {
        json.put("companyId", manufacturerData.keyAt(0))
    }
    return json
}

/**
 * A Wi-Fi scan result for the page.
 */
fun android.net.wifi.ScanResult.toJson(): JSONObject {
    return JSONObject()
        .put("ssid", SSID)
        .put("bssid", BSSID)
        .put("rssi", level)
        .put("frequency", frequency)
        .put("is5G", is5G(frequency))
}
