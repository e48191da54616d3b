/*
 * Forwards system broadcasts about Wi-Fi network state, Wi-Fi scan results, Bluetooth adapter
 * state and, on API 28 and later, location providers to the callback given at construction. The
 * raw Intent is passed on, so the caller tells events apart by its action. register must come
 * before unregister, because Android's unregisterReceiver throws IllegalArgumentException for a
 * receiver that is not registered.
 */
package com.espressif.novahome.main

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Build

class BroadcastReceiver(
    private val context: Context,
    private val callback: (intent: Intent) -> Unit
) :
    android.content.BroadcastReceiver() {

    fun register() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        // Location provider changes are only listened for on API 28 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            intentFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
        }
        context.registerReceiver(this, intentFilter)
    }

    fun unregister() {
        context.unregisterReceiver(this)
    }

    override fun onReceive(context: Context, intent: Intent) {
        callback(intent)
    }
}
