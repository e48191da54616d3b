/*
 * Drives the app's bridge through Bluetooth LE scanning, connecting, QR-code scanning and
 * provisioning, and checks what the page is given back. Robolectric shadows stand in for the radio
 * and the camera. The scanner is loaded with advertisements before the scan starts. A generated QR
 * image is shown to the camera while ScanQRActivity runs. Each action is started with an
 * `app.bridge` call, and its outcome is read with `app.await` on the named page callback. The
 * connected ESPDevice is read from MainActivity's private field, so the device-side node state can
 * be checked after connecting or provisioning.
 */
package com.espressif.novahome

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import com.budiyev.android.codescanner.StandInCamera
import com.espressif.novahome.main.MainActivity
import com.espressif.novahome.main.ScanQRActivity
import com.espressif.provisioning.ESPDevice
import com.espressif.rainmaker.lib.EspRainMakerApis
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

class DevicesTest : AppTest() {
    /**
     * Read on each use from the application's BluetoothManager, so the shadow being set up is the
     * one the app scans with.
     */
    private val adapter: BluetoothAdapter
        get() = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager::class.java).adapter

    /** An advertisement of [name], with manufacturer data of [companyId] when one is given. */
    private fun advertisement(name: String, address: String, companyId: Int?): ScanResult {
        // The shadow device carries the name, so it matches the name written into the
        // advertisement bytes.
        val device = adapter.getRemoteDevice(address)
        shadowOf(device).setName(name)
        // Each structure is a length byte that counts its type byte and data. For "PROV_1A2B", the
        // name structure's length byte is 9 + 1 = 10.
        val bytes = (listOf<Byte>(2, 1, 6, (name.length + 1).toByte(), 9) + name.toByteArray().toList()).toMutableList()
        if (companyId != null) {
            // The length 5 covers the 0xFF type byte, the two company-id bytes (low byte first, so
            // 0x02 gives 2, 0) and the two data bytes.
            bytes += listOf<Byte>(5, 0xFF.toByte(), companyId.toByte(), (companyId shr 8).toByte(), 1, 2)
        }
        // The scan result has an RSSI of -50 and a timestamp of 0.
        return ScanResult(device, ScanRecord.parseFromBytes(bytes.toByteArray()), -50, 0)
    }

    private fun scanTwoDevices(): org.json.JSONObject {
        shadowOf(adapter).setEnabled(true)
        // The host's scanner reports the advertisements it holds when the scan starts.
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        // Only the two PROV_ advertisements, both with company id 0x02, are expected back by the
        // tests. Of the other two, one has id 0x59 and one has no manufacturer data.
        scanner.addScanResult(advertisement("PROV_1A2B", "00:11:22:33:44:01", 0x02))
        scanner.addScanResult(advertisement("PROV_3C4D", "00:11:22:33:44:02", 0x02))
        scanner.addScanResult(advertisement("Beacon", "00:11:22:33:44:03", 0x59))
        scanner.addScanResult(advertisement("Nova_5E6F", "00:11:22:33:44:04", null))
        app.bridge.scanBleDevices("")
        // The 15 gives this wait a longer limit than the other awaits, because the scan reports
        // only when it stops.
        return app.await("scanBleDevicesCallback", 15)
    }

    private fun qrFrame(text: String): Boolean {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200)
        // The bytes are row-major luminance: index `it` is pixel (it % 200, it / 200). A set
        // module becomes 0 (dark) and every other pixel becomes 255.
        val pixels = ByteArray(200 * 200) { if (matrix[it % 200, it / 200]) 0 else 255.toByte() }
        return StandInCamera.show(pixels, 200, 200)
    }

    /** Scans a QR code showing [text]; returns what ScanQRActivity gave back to MainActivity. */
    private fun scanQR(text: String): Int {
        // The default adapter is enabled as well, since the QR path may check Bluetooth before it
        // starts the scanner screen.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // Every media source gets a default MediaInfo, so a MediaPlayer used by the scan screen
        // can be prepared under the shadow.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        app.bridge.scanQR("")
        app.idle()
        val started = shadowOf(app.activity).nextStartedActivityForResult
        // The activity is built from the very intent MainActivity started, and setup() takes it to
        // resumed so the camera is running when the frame is shown.
        val scan = Robolectric.buildActivity(ScanQRActivity::class.java, started.intent).setup()
        assertTrue(qrFrame(text))
        app.idle()
        // A decoded frame must make the scanner finish itself. Without that, no result code would
        // be set.
        assertTrue(scan.get().isFinishing)
        val result = shadowOf(scan.get()).resultCode
        // The result is handed back to MainActivity by hand with null data, as the real framework
        // would deliver it.
        shadowOf(app.activity).receiveResult(started.intent, result, null)
        // The scanner is torn down so a second scanQR in the same test starts clean.
        scan.pause().stop().destroy()
        return result
    }

    private fun device(): ESPDevice =
        MainActivity::class.java.getDeclaredField("mESPDevice").apply { isAccessible = true }.get(app.activity) as ESPDevice

    @Test
    fun bleScanReportsTheAppsDevicesWhenTheFiveSecondsAreOver() {
        val scan = scanTwoDevices()
        assertTrue(scan.getBoolean("stopped"))
        val results = scan.getJSONArray("results")
        assertEquals(setOf("PROV_1A2B", "PROV_3C4D"), (0 until results.length()).map { results.getJSONObject(it).getString("name") }.toSet())
        // Both expected devices advertise 0x02, so index 0 holds whichever came first.
        assertEquals(2, results.getJSONObject(0).getInt("companyId"))
        // A finished scan must leave no scan running on the shadow scanner.
        assertTrue(shadowOf(adapter.bluetoothLeScanner).activeScans.isEmpty())
    }

    @Test
    fun bleConnectAndDisconnectReachThePage() {
        scanTwoDevices()
        app.bridge.bleDeviceConnect("""{"name":"PROV_3C4D"}""")
        assertEquals(1, app.await("deviceConnectionCallback").getInt("status"))
        assertEquals("PROV_3C4D", device().deviceName)
        app.bridge.bleDeviceDisconnect("")
        // The page gets status 1 after connecting and status 3 after disconnecting.
        assertEquals(3, app.await("deviceConnectionCallback").getInt("status"))
    }

    @Test
    fun aScannedDeviceQrConnectsTheDeviceAndOtherTextFails() {
        assertEquals(Activity.RESULT_OK, scanQR("""{"ver":"v1","name":"PROV_7A8B","pop":"abcd1234","transport":"ble"}"""))
        // A device QR gives scanQRCallback a status of 200, followed by a connection callback;
        // plain text gives 600 and no connection.
        assertEquals(200, app.await("scanQRCallback").getInt("status"))
        assertEquals(1, app.await("deviceConnectionCallback").getInt("status"))
        assertEquals("PROV_7A8B", device().deviceName)

        assertEquals(Activity.RESULT_CANCELED, scanQR("https://www.espressif.com"))
        assertEquals(600, app.await("scanQRCallback").getInt("status"))
    }

    private fun provision(claiming: Boolean, token: String): List<org.json.JSONObject> {
        scanQR("""{"ver":"v1","name":"PROV_7A8B","pop":"abcd1234","transport":"ble"}""")
        app.await("deviceConnectionCallback")
        app.bridge.provision("""{"ssid":"Home","password":"secret","userToken":"$token","userId":"user-1","claiming":$claiming}""")
        val steps = mutableListOf(app.await("provisionCallback", 20))
        // The loop stops at the first failed step or at the "wifi" step. A refused claim therefore
        // yields a one-element list, which is why `.single()` is used below.
        while (steps.last().getBoolean("success") && steps.last().getString("step") != "wifi") {
            steps += app.await("provisionCallback", 20)
        }
        return steps
    }

    @Test
    fun provisioningClaimsMapsTheUserAndSendsWifi() {
        ClaimCloudStandIn("good-token").use { cloud ->
            EspRainMakerApis.init(cloud.server.url)
            val steps = provision(true, "good-token")
            assertEquals(steps.toString(), listOf("claim", "userMapping", "wifi"), steps.map { it.getString("step") })
            val node = device().node
            assertEquals("claimed", node.claimState)
            // The claim has to leave a PEM certificate on the node.
            assertTrue(node.certificate!!.startsWith("-----BEGIN CERTIFICATE-----"))
            assertEquals(node.nodeId, steps.last().getString("nodeId"))
            assertEquals(node.secretKey, steps.last().getString("secretKey"))
            assertEquals("user-1", node.userId)
            assertEquals("Home" to "secret", node.wifi)
        }
    }

    @Test
    fun aClaimTheCloudRefusesIsAbortedOnTheDevice() {
        ClaimCloudStandIn("good-token").use { cloud ->
            EspRainMakerApis.init(cloud.server.url)
            val failed = provision(true, "stolen-token").single()
            assertEquals("claim", failed.getString("step"))
            assertFalse(failed.getBoolean("success"))
            assertTrue(failed.getString("message"), failed.getString("message").contains("401"))
            assertEquals("aborted", device().node.claimState)
            assertEquals(null, device().node.wifi)
        }
    }

    @Test
    fun provisioningWithoutClaimingStartsWithTheUserMapping() {
        val steps = provision(false, "")
        assertEquals(listOf("userMapping", "wifi"), steps.map { it.getString("step") })
        assertEquals("idle", device().node.claimState)
    }
}
