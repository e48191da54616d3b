/*
 * Hosts a WebView that loads a page bundled in the app's assets and connects it to native Android
 * features. The page calls native code through the AppAPi object registered as a JavaScript
 * interface. Native results go back to the page as JSON strings passed to JsApi callback methods.
 * Activity-result launchers for system settings, permissions and the QR scanner are registered in
 * onCreate and report through the same path, and EventBus subscriptions forward connection, OAuth
 * and notification events. One ESPDevice and one Provisioner are held at a time, and
 * connectBleDevice must run before provision, which dereferences the stored device.
 */
package com.espressif.novahome.main

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.espressif.espbox.R
import com.espressif.novahome.eventbus.NotificationEvent
import com.espressif.novahome.eventbus.OAuthCodeEvent
import com.espressif.novahome.ext.androidext.gone
import com.espressif.novahome.ext.androidext.isPermissionGranted
import com.espressif.novahome.ext.androidext.is5G
import com.espressif.novahome.ext.androidext.setStatusBarLight
import com.espressif.novahome.ext.toJson
import com.espressif.novahome.local.EspLocalManager
import com.espressif.novahome.local.notification.LocalMessage
import com.espressif.novahome.provision.Provisioner
import com.espressif.novahome.res.databinding.ActivityMainBinding
import com.espressif.novahome.web.impl.AppAPi
import com.espressif.novahome.web.impl.JsApi
import com.espressif.provisioning.DeviceConnectionEvent
import com.espressif.provisioning.ESPDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

class MainActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "MainActivity"
        private const val WEB_URL = "file:///android_asset/index.html"
    }

    /**
     * Public coroutine scope on the main dispatcher, so objects holding this activity can launch
     * work on the UI thread.
     */
    val scope: CoroutineScope = MainScope()

    private lateinit var mBinding: ActivityMainBinding
    private lateinit var mReceiver: BroadcastReceiver

    private lateinit var mBluetoothLauncher: ActivityResultLauncher<Intent>
    private lateinit var mWifiLauncher: ActivityResultLauncher<Intent>
    private lateinit var mLocationLauncher: ActivityResultLauncher<Intent>
    private lateinit var mPermissionLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var mCameraLauncher: ActivityResultLauncher<Intent>

    /**
     * Set by each location request; only a request made with true shows the dialog that points to
     * app settings when fine location is denied.
     */
    private var mPermissionForProv = false

    private lateinit var mJsApi: JsApi
    private lateinit var mAppApi: AppAPi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setStatusBarLight()

        // Assigned before the receiver is registered, because a scan-results broadcast reads it in
        // notifyWifiList.
        mWifiManager = getSystemService(WifiManager::class.java)

        // Activity-result launchers must be registered before the activity reaches STARTED, so
        // this runs inside onCreate.
        registerLaunchers()

        mBinding.webView.apply {
            settings.apply {
                javaScriptEnabled = true
                // A value of 100 keeps the system font-size setting from scaling the page text.
                textZoom = 100
                domStorageEnabled = true
            }
        }

        mJsApi = JsApi(this)
        mAppApi = AppAPi(this)
        mBinding.webView.apply {
            loadUrl(WEB_URL)
            addJavascriptInterface(mAppApi, "TelvaRia")
        }

        // A Wi-Fi scan-results broadcast pushes the access-point list to the page, and any other
        // action refreshes app info.
        mReceiver = BroadcastReceiver(applicationContext) {
            when (it.action) {
                WifiManager.SCAN_RESULTS_AVAILABLE_ACTION -> notifyWifiList()
                else -> mAppApi.getAppInfo("")
            }
        }
        mReceiver.register()
        requestBleScanPermission()
        // Passing false here means a denial at startup shows no settings dialog.
        requestLocationPermission(false)

        EventBus.getDefault().register(this)
        // Listening lasts for the activity's lifetime and is stopped in onDestroy.
        EspLocalManager.startListenLocalNotification()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes app info each time the activity returns to the foreground, for example after
        // the user leaves a settings screen.
        mAppApi.getAppInfo("")
    }

    override fun onDestroy() {
        super.onDestroy()
        EspLocalManager.stopListenLocalNotification()
        unregisterLaunchers()
        EventBus.getDefault().unregister(this)
        mReceiver.unregister()
        mBinding.webView.apply {
            // Removes the interface before destroying the WebView so the page can no longer reach
            // mAppApi.
            removeJavascriptInterface("TelvaRia")
            destroy()
        }
    }

    private fun registerLaunchers() {
        mBluetoothLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // The enable-Bluetooth prompt returns RESULT_OK only when the user turns Bluetooth
                // on, which gives for example {"request":"bluetooth","enabled":true}.
                val enabled = it.resultCode == RESULT_OK
                val data = JSONObject().put("request", "bluetooth").put("enabled", enabled)
                    .toString()
                mJsApi.systemSettingsCallback(data)
            }

        mWifiLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // The Wi-Fi settings screen returns no meaningful result code, so only the request
                // name is reported.
                val data = JSONObject().put("request", "wifi").toString()
                mJsApi.systemSettingsCallback(data)
            }

        mLocationLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                val data = JSONObject().put("request", "location").toString()
                mJsApi.systemSettingsCallback(data)
            }

        mCameraLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == RESULT_OK) {
                    // Reads the device stored under ScanQRActivity.KEY_DEVICE, and the non-null
                    // assertion throws if nothing is cached there.
                    val device = MainApp.getInstance().takeCache<ESPDevice>(ScanQRActivity.KEY_DEVICE)!!
                    connectBleDevice(device)
                    // Sends status 200 once connecting has started; any result other than OK sends
                    // 600.
                    notifyQRResult(200)
                } else {
                    notifyQRResult(600)
                }
            }

        mPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                // A key that is absent from this request reads as null rather than false, so the
                // dialog appears only on an explicit denial during provisioning.
                if (it[Manifest.permission.ACCESS_FINE_LOCATION] == false && mPermissionForProv) {
                    AlertDialog.Builder(this).setMessage(R.string.location_permission_message)
                        .setPositiveButton(R.string.location_set) { _, _ ->
                            val uri = Uri.parse("package:$packageName")
                            val intent = Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                uri
                            )
                            startActivity(intent)
                        }
                        .setNegativeButton(android.R.string.cancel, null)
                        .show().setCanceledOnTouchOutside(false)
                }
                // Each granted permission starts its own follow-up; the Bluetooth scan and connect
                // grants trigger nothing here.
                if (it[Manifest.permission.RECORD_AUDIO] == true) {
                    mAppApi.runMusicRhythm()
                }
                if (it[Manifest.permission.CAMERA] == true) {
                    val intent = Intent(this, ScanQRActivity::class.java)
                    // The scanner opens only after camera permission is granted, and its outcome
                    // arrives in mCameraLauncher.
                    mCameraLauncher.launch(intent)
                }
            }
    }

    private fun unregisterLaunchers() {
        mPermissionLauncher.unregister()
        mBluetoothLauncher.unregister()
        mWifiLauncher.unregister()
        mLocationLauncher.unregister()
        mCameraLauncher.unregister()
    }

    // Back navigation is delegated to the web page
    override fun onBackPressed() {
        mJsApi.onBackPressed("{}")
    }

    private lateinit var mWifiManager: WifiManager

    private fun notifyWifiList() {
        val list = mWifiManager.scanResults
        val array = JSONArray()
        // Each scan result is converted with toJson into one element of the "results" array.
        list.forEach {
            array.put(it.toJson())
        }
        val data = JSONObject().put("results", array).toString()
        mJsApi.scanWifiCallback(data)
    }

    private fun notifyQRResult(result: Int) {
        val data = JSONObject().put("status", result).toString()
        mJsApi.scanQRCallback(data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyDeviceConnection(event: DeviceConnectionEvent) {
        Log.d(TAG, "onEvent: DeviceConnectionEvent")
        // The event type is forwarded unchanged as "status".
        val data = JSONObject().put("status", event.eventType).toString()
        mJsApi.deviceConnectionCallback(data)
    }

    fun evaluateJavascript(script: String) {
        // WebView must be driven from the UI thread, and JavaScript-interface calls arrive on a
        // WebView background thread.
        runOnUiThread {
            mBinding.webView.evaluateJavascript(script, null)
        }
    }

    fun hideCover() {
        runOnUiThread {
            mBinding.cover.gone()
        }
    }

    fun getWifiInfo(): Array<String>? {
        val info = mWifiManager.connectionInfo
        // A networkId of -1 means the device is not connected to a configured network.
        if (info.networkId == -1) {
            return null
        }
        var ssid = info.ssid
        // Android wraps UTF-8 SSIDs in double quotes, so a quoted name such as "Home" becomes
        // Home.
        if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length - 1)
        }
        val bssid = info.bssid
        val is5G = is5G(info.frequency).toString()
        // The platform reports "<unknown ssid>" when the name cannot be read. On success the array
        // holds the SSID, the BSSID and "true" or "false" for 5 GHz.
        if (ssid != "<unknown ssid>" && bssid != null) {
            return arrayOf(ssid, bssid, is5G)
        }
        return null
    }

    fun requestBleScanPermission() {
        // Runtime Bluetooth scan and connect permissions exist only from Android 12; older
        // versions need no request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mPermissionLauncher.launch(
                arrayOf(
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
                )
            )
        }
    }

    /**
     * Returns true when the permission is already granted. A false result means a request was
     * launched and its outcome arrives later in the mPermissionLauncher callback.
     */
    fun requestLocationPermission(prov: Boolean): Boolean {
        mPermissionForProv = prov
        val permission = Manifest.permission.ACCESS_FINE_LOCATION
        if (isPermissionGranted(permission)) {
            return true
        }
        mPermissionLauncher.launch(arrayOf(permission))
        return false
    }

    /**
     * Same pattern as the location request; on a later grant the callback starts runMusicRhythm.
     */
    fun requestRecordPermission(): Boolean {
        val permission = Manifest.permission.RECORD_AUDIO
        if (isPermissionGranted(permission)) {
            return true
        }
        mPermissionLauncher.launch(arrayOf(permission))
        return false
    }

    fun gotoScanQR() {
        mPermissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
    }

    private var mESPDevice: ESPDevice? = null

    fun connectBleDevice(device: ESPDevice) {
        // Drops the previous connection and closes any earlier provisioner first, so at most one
        // device is held.
        disconnectBleDevice()
        mESPDevice = device
        mESPDevice!!.connectToDevice()
    }

    fun disconnectBleDevice() {
        mESPDevice?.disconnectDevice()
        mProvisioner?.close()
    }

    private var mProvisioner: Provisioner? = null

    fun provision(
        ssid: String,
        password: String,
        userToken: String,
        userId: String,
        claiming: Boolean
    ) {
        // A new Provisioner is built on every call and reports progress through mJsApi; without an
        // earlier connectBleDevice the assertion throws.
        mProvisioner = Provisioner(mESPDevice!!, mJsApi)
        mProvisioner!!.provision(ssid, password, userToken, userId, claiming)
    }

    @Subscribe
    fun onReceivedOAuthCode(event: OAuthCodeEvent) {
        val data = JSONObject().put("code", event.code).toString()
        mJsApi.oauthLoginCallback(data)
    }

    fun openBrowser(url: String) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // startActivity throws ActivityNotFoundException if no installed app can view the URI.
        startActivity(intent)
    }

    fun systemSettings(request: String) {
        // Unrecognised request strings are ignored, and no callback reaches the page.
        when (request) {
            "bluetooth" -> {
                val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                mBluetoothLauncher.launch(intent)
            }
            "wifi" -> {
                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                mWifiLauncher.launch(intent)
            }
            "location" -> {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                mLocationLauncher.launch(intent)
            }
        }
    }

    @Subscribe
    fun onReceiveNotification(event: NotificationEvent) {
        Log.d(TAG, "onReceiveNotification: ")
        // The event's string form is passed to the page as is.
        mJsApi.pushUserInfoCallback(event.toString())
    }

    @Subscribe
    fun onReceiveLocalMessage(message: LocalMessage) {
        val str = message.toString()
        Log.d(TAG, "onReceiveLocalMessage: $str")
        // The message is logged and then forwarded unchanged to the page.
        mJsApi.localNotificationCallback(str)
    }
}
