// Part of the stand-in for the BLE provisioning library com.espressif.provisioning (not served by
// any registry): posted on EventBus when a device connects or disconnects.
package com.espressif.provisioning

class DeviceConnectionEvent(val eventType: Int)
