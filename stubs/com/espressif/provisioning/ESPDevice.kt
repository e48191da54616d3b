// Part of the stand-in for the BLE provisioning library com.espressif.provisioning (not served by
// any registry): only the members the app calls. The device at the other end of the link is a
// stand-in too (StandInNode); connection events go out on EventBus as the app expects.
package com.espressif.provisioning

import android.bluetooth.BluetoothDevice
import com.espressif.provisioning.listeners.ProvisionListener
import com.espressif.provisioning.listeners.ResponseListener
import kotlin.concurrent.thread
import org.greenrobot.eventbus.EventBus

class ESPDevice(
    val transportType: ESPConstants.TransportType,
    val securityType: ESPConstants.SecurityType
) {
    var primaryServiceUuid: String? = null
    var deviceName: String? = null

    private var bluetoothDevice: BluetoothDevice? = null

    /** The device this object talks to. */
    val node: StandInNode by lazy { StandInNode(deviceName ?: bluetoothDevice?.address ?: "") }

    @Volatile
    private var connected = false

    fun setBluetoothDevice(device: BluetoothDevice) {
        bluetoothDevice = device
    }

    fun connectToDevice() {
        thread {
            connected = true
            EventBus.getDefault().post(DeviceConnectionEvent(ESPConstants.EVENT_DEVICE_CONNECTED))
        }
    }

    fun disconnectDevice() {
        if (connected) {
            connected = false
            EventBus.getDefault().post(DeviceConnectionEvent(ESPConstants.EVENT_DEVICE_DISCONNECTED))
        }
    }

    /** Sends [data] to the device's endpoint [path]; the answer comes on another thread. */
    fun sendDataToCustomEndPoint(path: String, data: ByteArray, listener: ResponseListener) {
        thread {
            try {
                check(connected) { "Device is not connected" }
                listener.onSuccess(node.answer(path, data))
            } catch (e: Exception) {
                listener.onFailure(e)
            }
        }
    }

    fun provision(ssid: String, passphrase: String, listener: ProvisionListener) {
        thread {
            if (connected && node.joinWifi(ssid, passphrase)) {
                listener.deviceProvisioningSuccess()
            } else {
                listener.onProvisioningFailed(RuntimeException("Device could not join Wi-Fi $ssid"))
            }
        }
    }
}
