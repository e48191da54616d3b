/*
 * Checks what the bridge reports about the phone: Wi-Fi connection info, system settings screens,
 * Wi-Fi scans and the page's key-value storage. Phone state is set through Robolectric shadows, a
 * bridge call or system broadcast is made, and the JSON or text the page receives through its
 * callback is inspected. Several flows need a second trigger: a network-state broadcast resends
 * app info, and an empty scan is announced only by a played broadcast.
 */
package com.espressif.novahome

import android.app.Activity
import android.content.Intent
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo

class PhoneStateTest : AppTest() {
    private val wifi get() = RuntimeEnvironment.getApplication().getSystemService(WifiManager::class.java)

    @Test
    fun appInfoCarriesTheConnectedWifiAndIsSentAgainOnBroadcasts() {
        // The first app info, from before any connection is set, carries no "ssid" key.
        assertFalse(app.await("getAppInfoCallback").has("ssid"))
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("Home")
        shadowOf(info).setBSSID("11:22:33:44:55:66")
        // At 5180 MHz the connection counts as 5 GHz, so "is5G" is true below.
        shadowOf(info).setFrequency(5180)
        shadowOf(info).setNetworkId(1)
        shadowOf(wifi).setConnectionInfo(info)

        app.bridge.getAppInfo("")
        val json = app.await("getAppInfoCallback")
        assertEquals("Home", json.getString("ssid"))
        assertEquals("11:22:33:44:55:66", json.getString("bssid"))
        assertTrue(json.getBoolean("is5G"))

        RuntimeEnvironment.getApplication().sendBroadcast(Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION))
        // A network-state broadcast alone makes the app send its info again.
        assertEquals("Home", app.await("getAppInfoCallback").getString("ssid"))
    }

    @Test
    fun systemSettingsOpensTheScreenAndReportsWhenItCloses() {
        val activity = shadowOf(app.activity)
        app.bridge.systemSettings("bluetooth")
        val bluetooth = activity.nextStartedActivityForResult
        assertEquals("android.bluetooth.adapter.action.REQUEST_ENABLE", bluetooth.intent.action)
        // RESULT_OK from the Bluetooth prompt is reported as enabled.
        activity.receiveResult(bluetooth.intent, Activity.RESULT_OK, null)
        val json = app.await("systemSettingsCallback")
        assertEquals("bluetooth", json.getString("request"))
        assertTrue(json.getBoolean("enabled"))

        app.bridge.systemSettings("location")
        val location = activity.nextStartedActivityForResult
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, location.intent.action)
        // A cancelled screen is still reported, with the request name.
        activity.receiveResult(location.intent, Activity.RESULT_CANCELED, null)
        assertEquals("location", app.await("systemSettingsCallback").getString("request"))

        app.bridge.systemSettings("camera")
        // An unknown request name starts no screen.
        assertNull(activity.nextStartedActivityForResult)
    }

    @Test
    fun scanWifiSendsEveryNetworkOnceTheScanIsDone() {
        val results = listOf("Home" to 2412, "Office" to 5200).map { (ssid, frequency) ->
            ScanResult().apply { SSID = ssid; BSSID = "aa:bb:cc:dd:ee:0$frequency".take(17); this.frequency = frequency }
        }
        shadowOf(wifi).setScanResults(results)
        app.bridge.scanWifi("")
        val networks = app.await("scanWifiCallback").getJSONArray("results")
        assertEquals(2, networks.length())
        assertEquals("Home", networks.getJSONObject(0).getString("ssid"))
        // Office at 5200 MHz is flagged as 5 GHz.
        assertTrue(networks.getJSONObject(1).getBoolean("is5G"))

        // The host's scan announces no empty result: the system's broadcast is played here.
        shadowOf(wifi).setScanResults(emptyList())
        app.bridge.scanWifi("")
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        assertEquals(0, app.await("scanWifiCallback").getJSONArray("results").length())
    }

    @Test
    fun pageStorageSavesReplacesLoadsAndDeletes() {
        app.bridge.saveData("""[{"key":"name","value":"Kitchen"},{"key":"room","value":"1"}]""")
        // Saving "name" again replaces "Kitchen" with "Hall" and leaves "room" as it was.
        app.bridge.saveData("""[{"key":"name","value":"Hall"}]""")
        app.bridge.loadData("""["name","room","missing"]""")
        // A key with no stored value is left out, and the entries follow the requested order.
        assertEquals("""[{"key":"name","value":"Hall"},{"key":"room","value":"1"}]""", app.awaitText("loadDataCallback"))

        app.bridge.deleteData("""["name"]""")
        app.bridge.loadData("""["name","room"]""")
        // After the delete, only "room" is returned.
        assertEquals("""[{"key":"room","value":"1"}]""", app.awaitText("loadDataCallback"))
    }
}
