/*
 * Connects a web page to native Android features. Each @JavascriptInterface method takes a string
 * request, usually JSON, and works with the activity, Bluetooth, HTTP, an ObjectBox store, local
 * network nodes, Firebase messaging or the microphone. Methods that send a reply do so through a
 * matching jsApi callback. The activity is held weakly, so most calls do nothing once it is gone,
 * and blocking work runs through ioLaunch on the IO dispatcher. BLE results persist in
 * bleScanCallback between scanBleDevices and bleDeviceConnect, and music rhythm mode turns
 * recorded audio into per-device HSB colours sent over UDP.
 */
package com.espressif.novahome.web.impl

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.graphics.Color
import android.net.wifi.WifiManager
import android.os.Build
import android.util.Log
import android.webkit.JavascriptInterface

import androidx.core.os.LocaleListCompat

import com.espressif.novahome.consts.RmConstants
import com.espressif.novahome.ext.toJson
import com.espressif.novahome.ext.androidext.isLocationEnabled
import com.espressif.novahome.ext.androidext.isWifiEnabled
import com.espressif.novahome.local.EspLocalManager
import com.espressif.novahome.local.LocalNode
import com.espressif.novahome.local.LocalNodeListener
import com.espressif.novahome.local.ctrl.request.GetPropertyCountRequest
import com.espressif.novahome.local.ctrl.request.GetPropertyValuesRequest
import com.espressif.novahome.local.ctrl.request.SetPropertyValuesRequest
import com.espressif.novahome.main.MainActivity
import com.espressif.novahome.main.MainApp
import com.espressif.novahome.objectbox.MainBox
import com.espressif.novahome.objectbox.entity.JsEntity
import com.espressif.novahome.objectbox.entity.JsEntity_
import com.espressif.novahome.record.Recorder
import com.espressif.novahome.res.BuildConfig
import com.espressif.novahome.utils.Utils
import com.espressif.novahome.web.iter.IAppApi
import com.espressif.provisioning.ESPConstants
import com.espressif.provisioning.ESPProvisionManager
import com.espressif.rainmaker.lib.http.HttpHelper
import com.espressif.rainmaker.lib.http.HttpMethod
import com.espressif.rainmaker.lib.http.HttpRequest
import com.espressif.rainmaker.lib.model.http.HttpJsonResponse
import com.espressif.rainmaker.lib.model.http.HttpTextResponse
import com.espressif.rainmaker.lib.util.Base64
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.ktx.messaging
import com.google.gson.Gson
import com.google.gson.JsonObject

import java.lang.ref.WeakReference
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicInteger

import kotlin.math.max

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

@SuppressLint("MissingPermission")
class AppAPi(activity: MainActivity): IAppApi {
    companion object {
        private const val TAG = "AppAPi"
    }

    /**
     * Target of one music rhythm session. Each range holds two numbers, start and end, and maps a
     * normalized colour or volume value onto the device's own scale.
     */
    internal class MusicDevice(
        val address: String,
        val inetAddress: InetAddress,
        val port: Int,
        val hRange: DoubleArray,
        val sRange: DoubleArray,
        val bRange: DoubleArray
    )

    /**
     * Weak, so this bridge does not keep a finished activity alive; every use must handle a null.
     */
    private val activityRef = WeakReference(activity)
    internal val jsApi = JsApi(activity)
    private val appPkg = activity.packageName

    /**
     * Pending 5 second auto-stop for the current BLE scan; null when no scan is timed.
     */
    private var bleScanTimer: Timer? = null
    /**
     * Socket for the running music rhythm session. When it is null, packets go through
     * SetPropertyValuesRequest instead.
     */
    private var musicRhythmUdp: DatagramSocket? = null
    /**
     * Start action saved by startMusicRhythm until runMusicRhythm runs it once; stopMusicRhythm
     * discards it.
     */
    private var musicRhythmRunnable: Runnable? = null
    /**
     * Time in milliseconds of the last colour sent. It is not reset between sessions, so the first
     * sample of a session is sent only if 100 ms have passed since the last send of the previous
     * one.
     */
    private var musicRhythmLastUpdate = 0L
    /**
     * Highest frequency seen since the last send, so that samples skipped by the 100 ms throttle
     * still affect the next colour.
     */
    private var musicRhythmMaxFreq = 0F

    private inner class BleScanCallback: ScanCallback() {
        /**
         * Keyed by advertised device name, so a later result with the same name replaces the
         * earlier one. bleDeviceConnect looks devices up here by that name.
         */
        val results: MutableMap<String, Pair<ScanResult, JSONObject>> = mutableMapOf()

        /**
         * Adds a result only if it passes the filter. Unnamed devices are dropped. A device with
         * no companyId is kept only when its name starts with "Nova" and the app package matches.
         * A device with a companyId is kept only when that id equals BuildConfig.NOVA_COMPANY_ID.
         */
        private fun onLeScan(result: ScanResult) {
            val name = result.device.name ?: return
            val resultJson = result.toJson()
            if (resultJson.isNull("companyId")) {
                if (name.startsWith("Nova") && appPkg == "com.espressif.novahome") {
                    results[name] = Pair(result, resultJson)
                }
                return
            }
            val companyId = resultJson.getInt("companyId")
            if (companyId == BuildConfig.NOVA_COMPANY_ID) {
                results[name] = Pair(result, resultJson)
            }
        }

        override fun onBatchScanResults(results: MutableList<ScanResult>) {
            for (result in results) {
                onLeScan(result)
            }
        }

        override fun onScanResult(callbackType: Int, result: ScanResult) {
            onLeScan(result)
        }

        override fun onScanFailed(errorCode: Int) {
            Log.w(TAG, "onScanFailed: $errorCode")
        }
    }
    /**
     * One shared callback instance, so stopScan can stop the scan that startScan began with the
     * same object.
     */
    private val bleScanCallback = BleScanCallback()

    /**
     * Launches the block on Dispatchers.IO within the activity's scope. If the activity is gone or
     * has no scope, the block is dropped without running and without any callback to the page.
     */
    private fun ioLaunch(block: suspend CoroutineScope.() -> Unit) {
        val activity = activityRef.get() ?: return
        val scope = activity.scope ?: return
        scope.launch(Dispatchers.IO, block = block)
    }

    /**
     * Before API 31 (S) the static default adapter is used. From S on, it comes from the
     * BluetoothManager system service, which needs a live activity.
     */
    private fun getBluetoothAdapter(): BluetoothAdapter? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return BluetoothAdapter.getDefaultAdapter()
        }
        val activity = activityRef.get() ?: return null
        return activity.getSystemService(BluetoothManager::class.java)?.adapter
    }

    @JavascriptInterface
    override fun hideCover(ignore: String) {
        activityRef.get()?.hideCover()
    }

    @JavascriptInterface
    override fun finish(ignore: String) {
        activityRef.get()?.finish()
    }

    @JavascriptInterface
    override fun systemSettings(request: String) {
        activityRef.get()?.systemSettings(request)
    }

    @JavascriptInterface
    override fun getAppInfo(ignore: String) {
        // Collects the device, app and network state into one JSON object and returns it through
        // getAppInfoCallback. It is sent immediately, not from a coroutine.
        val activity = activityRef.get() ?: return
        val osVersion = Build.VERSION.SDK_INT
        val appVersionName = BuildConfig.VERSION_NAME
        val appVersionCode = BuildConfig.VERSION_CODE
        // Uses the first entry of the default locale list; the non-null assertion assumes that
        // list is never empty.
        val languageTag = LocaleListCompat.getDefault()[0]!!
        val country = languageTag.country
        val language = languageTag.language
        val location = activity.isLocationEnabled()
        val wifi = activity.isWifiEnabled()
        // A missing adapter is reported as Bluetooth disabled.
        val bluetooth = getBluetoothAdapter()?.isEnabled ?: false
        val googleServicesAvailable = MainApp.getInstance().googleServiceEnabled
        val wifiInfo = activity.getWifiInfo()
        val json = JSONObject()
        json.put("os", "Android")
        json.put("osVersion", osVersion)
        json.put("appVersionName", appVersionName)
        json.put("appVersionCode", appVersionCode)
        json.put("language", language)
        json.put("country", country)
        json.put("isLocationEnabled", location)
        json.put("isWifiEnabled", wifi)
        json.put("isBluetoothEnabled", bluetooth)
        json.put("isGoogleServicesAvailable", googleServicesAvailable)
        // wifiInfo holds the SSID, the BSSID and the 5 GHz flag as text, in that order. The Wi-Fi
        // keys are left out entirely when it is null.
        if (wifiInfo != null) {
            json.put("ssid", wifiInfo[0])
            json.put("bssid", wifiInfo[1])
            json.put("is5G", wifiInfo[2].toBoolean())
        }
        json.put("isNavBar", false)
        json.put("baseUrl", "${BuildConfig.BASE_URL}/v1")
        json.put("oauthTokenUrl", "https://oauth.example/oauth2/token")
        json.put("oauthClientID", BuildConfig.OAUTH_CLIENT_ID)
        json.put("oauthRedirectUrl", BuildConfig.OAUTH_REDIRECT_URL)
        jsApi.getAppInfoCallback(json.toString())
    }

    @JavascriptInterface
    override fun httpRequest(request: String) {
        // Request fields are url and method, both required, plus optional headers, body, callback
        // and nodeId. Only url, method and header values are read with asString.
        val requestJson = Gson().fromJson(request, JsonObject::class.java)
        val url = requestJson["url"].asString
        val method = requestJson["method"].asString
        val headers = requestJson["headers"]?.asJsonObject
        val body = requestJson["body"]
        val callback = requestJson["callback"]?.asString ?: ""
        val nodeId = requestJson["nodeId"]
        // The method name is matched case-insensitively, so "get" becomes GET. A name with no
        // HttpMethod constant makes valueOf throw before any request is built.
        val rmHttpMethod = HttpMethod.valueOf(method.uppercase())
        // The body is sent as its JSON text in bytes; with no body field, the request carries no
        // body.
        val rmRequest = HttpRequest(url, body?.toString()?.toByteArray())
        headers?.let {
            for ((k, v) in it.entrySet()) {
                rmRequest.addHeader(k, v.asString)
            }
        }
        ioLaunch {
            val tempResponse = HttpHelper.request(rmHttpMethod, rmRequest)
            // A response body that HttpJsonResponse cannot parse as JSON is kept as plain text.
            // The reply's body field is then a JSON object or a string, depending on which one
            // succeeded.
            val rmResponse: HttpTextResponse = try {
                HttpJsonResponse(tempResponse)
            } catch (e: Exception) {
                HttpTextResponse(tempResponse)
            }

            // With an empty callback name the request is still sent, but its response is dropped.
            if (callback.isNotEmpty()) {
                val json = JsonObject()
                json.addProperty("code", rmResponse.code)
                json.addProperty("message", rmResponse.message)
                if (rmResponse is HttpJsonResponse) {
                    json.add("body", rmResponse.bodyJson)
                } else {
                    json.addProperty("body", rmResponse.bodyText)
                }
                // Echoes the caller's nodeId so the page can tell which node a response belongs to
                // when several requests are in flight.
                if (nodeId != null) {
                    json.add("nodeId", nodeId) // piggyback
                }
                val responseJson = json.toString()
                jsApi.evaluateJavascript(callback, responseJson)
            }
        }
    }

    @JavascriptInterface
    override fun scanWifi(ignore: String) {
        // Only starts a scan; nothing here reports its results to the page.
        activityRef.get()
            ?.getSystemService(WifiManager::class.java)
            ?.startScan()
    }

    @JavascriptInterface
    override fun scanQR(ignore: String) {
        activityRef.get()?.gotoScanQR()
    }

    @JavascriptInterface
    override fun provision(request: String) {
        val requestJson = JSONObject(request)
        val ssid = requestJson.getString("ssid")
        val password = requestJson.getString("password")
        val authToken = requestJson.getString("userToken")
        val userId = requestJson.getString("userId")
        // Claiming defaults to true when the request leaves it out. The other four fields are
        // required and getString throws if any is missing.
        val needClaim = requestJson.optBoolean("claiming", true)
        activityRef.get()?.provision(ssid, password, authToken, userId, needClaim)
    }

    /**
     * Replies on the UI thread with a snapshot of every kept scan result, plus a stopped flag. The
     * flag is true when the reply comes from the stop path.
     */
    private fun callbackScanBleDevices(stopped: Boolean) {
        activityRef.get()?.runOnUiThread {
            val json = JSONObject()
            val resultArray = JSONArray()
            val scanResults = bleScanCallback.results.values.toList()
            for (sr in scanResults) {
                resultArray.put(sr.second)
            }
            json.put("results", resultArray)
            json.put("stopped", stopped)
            jsApi.scanBleDevicesCallback(json.toString())
        }
    }

    @JavascriptInterface
    override fun scanBleDevices(ignore: String) {
        // Shared end path. It stops the scan, cancels the timer and reports the results so far
        // with stopped set to true. It runs on failure and again when the timer fires.
        val stopRunnable = Runnable {
            Log.d(TAG, "scanBleDevices: stopRunnable callback")
            stopScanBleDevices("")
            callbackScanBleDevices(true)
        }
        // Without location permission, the page gets an immediate stopped reply holding the
        // results left over from the previous scan.
        if (activityRef.get()?.requestLocationPermission(true) != true) {
            stopRunnable.run()
            return
        }
        // Stops any scan and timer already running, so only one timed scan exists at a time.
        stopScanBleDevices("")
        val bleAdapter = getBluetoothAdapter()
        if (bleAdapter == null || !bleAdapter.isEnabled) {
            Log.w(TAG, "startScanBleDevices: Bluetooth is disabled")
            stopRunnable.run()
            return
        }
        // Results are cleared only after permission and the adapter are confirmed, so failed
        // attempts still report the previous list.
        bleScanCallback.results.clear()
        // stop the scan and report the results after 5 seconds
        bleScanTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    stopRunnable.run()
                }
            }, 5000L)
        }
        // If the adapter has no LE scanner, no scan starts, but the timer already set still
        // reports an empty stopped result after 5 seconds.
        val scanner = bleAdapter.bluetoothLeScanner ?: return
        // Low-latency mode with no filters. Every advertisement is seen and filtered in onLeScan
        // instead.
        val settings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
        scanner.startScan(null, settings, bleScanCallback)
    }

    @JavascriptInterface
    override fun stopScanBleDevices(ignore: String) {
        Log.d(TAG, "stopScanBleDevices")
        bleScanTimer?.cancel()
        bleScanTimer = null
        // Stopping uses the same callback object that started the scan; it is safe to call when
        // nothing is scanning.
        getBluetoothAdapter()?.bluetoothLeScanner?.stopScan(bleScanCallback)
    }

    @JavascriptInterface
    override fun bleDeviceConnect(request: String) {
        val provisionManager = activityRef.get()?.let { ESPProvisionManager.getInstance(it.applicationContext) }
            ?: return
        val requestJson = JSONObject(request)
        val name = requestJson.getString("name")
        // Only names collected by an earlier scanBleDevices can connect. An unknown name is logged
        // and the page gets no reply.
        val sr = bleScanCallback.results[name]
        if (sr == null) {
            Log.w(TAG, "bleDeviceConnect: $name not found")
            return
        }
        // Uses the first service UUID in the advertisement as the provisioning service, or null
        // when none is advertised.
        val primaryUuid = sr.first.scanRecord?.serviceUuids?.firstOrNull()?.toString()

        // The device is created for BLE transport with security level 1 and handed to the
        // activity, which owns the connection.
        val espDevice = provisionManager.createESPDevice(
            ESPConstants.TransportType.TRANSPORT_BLE,
            ESPConstants.SecurityType.SECURITY_1)
        espDevice.setBluetoothDevice(sr.first.device)
        espDevice.primaryServiceUuid = primaryUuid
        espDevice.deviceName = name
        activityRef.get()?.connectBleDevice(espDevice)
    }

    @JavascriptInterface
    override fun bleDeviceDisconnect(ignore: String) {
        activityRef.get()?.disconnectBleDevice()
    }

    @JavascriptInterface
    override fun saveData(request: String) {
        // Expects an array of {key, value} string pairs. Each key is upserted: an existing entity
        // with that key is updated, otherwise a new one is created.
        val array = JSONArray(request)
        val store = MainBox.boxStore
        val box = store.boxFor(JsEntity::class.java)
        for (i in 0 until array.length()) {
            val json = array.getJSONObject(i)
            val key = json.getString("key")
            val value = json.getString("value")
            val query = box.query(JsEntity_.key.eq(key)).build()
            // findUnique returns null when no entity has the key, which leads to a new JsEntity.
            // The use block closes the query either way.
            val entity = query.use { it.findUnique() } ?: JsEntity()
            entity.key = key
            entity.value = value
            box.put(entity)
        }
    }

    @JavascriptInterface
    override fun loadData(request: String) {
        val responseArray = JSONArray()
        val array = JSONArray(request)
        val store = MainBox.boxStore
        val box = store.boxFor(JsEntity::class.java)
        for (i in 0 until array.length()) {
            val key = array.getString(i)
            val query = box.query(JsEntity_.key.eq(key)).build()
            val entity = query.use { it.findUnique() } ?: continue
            val json = JSONObject().put("key", entity.key).put("value", entity.value)
            responseArray.put(json)
        }
        jsApi.loadDataCallback(responseArray.toString())
    }

    @JavascriptInterface
    override fun deleteData(request: String) {
        val array = JSONArray(request)
        val store = MainBox.boxStore
        val box = store.boxFor(JsEntity::class.java)
        for (i in 0 until array.length()) {
            val key = array.getString(i)
            val query = box.query(JsEntity_.key.eq(key)).build()
            query.use { it.remove() }
        }
    }

    @JavascriptInterface
    override fun scanLocalNodes(ignore: String) {
        // Restarts discovery, so repeated calls do not stack listeners.
        stopScanLocalNodes("")
        EspLocalManager.startDiscoverLocalNodes(object : LocalNodeListener {
            override fun onNodeFound(node: LocalNode) {
                // A found node is reported only after its properties are fetched, one
                // scanLocalNodesCallback per node. The UDP address is the node's own address.
                val address = node.address.hostAddress
                val resultJson = JSONObject()
                    .put("address", address)
                    .put("port", node.port)
                    .put("udpAddress", address)
                getPropertyValuesThenCallback(resultJson) {
                    jsApi.scanLocalNodesCallback(it.toString())
                }
            }

            override fun onError(e: Exception) {
                e.printStackTrace()
            }
        })
    }

    @JavascriptInterface
    override fun stopScanLocalNodes(ignore: String) {
        EspLocalManager.stopDiscoverLocalNodes()
    }

    /**
     * Needs address, port and udpAddress. When propertyCount is missing or at most 0, the count is
     * fetched from the node first. Example: a count of 0 skips the values request and replies
     * result false with no properties key. The callback runs on the IO coroutine, so a gone
     * activity means no reply.
     */
    private fun getPropertyValuesThenCallback(requestJson: JSONObject, callback: (json: JSONObject) -> Unit) {
        val address = requestJson.getString("address")
        val port = requestJson.getInt("port")
        // var because the coroutine may replace it with the count fetched from the node.
        var propCount = requestJson.optInt("propertyCount", -1)
        val udpAddress = requestJson.getString("udpAddress")
        ioLaunch {
            var result = false
            if (propCount <= 0) {
                propCount = GetPropertyCountRequest().execute(address, port)
            }
            val resultJson = JSONObject()
                .put("address", address)
                .put("port", port)
                .put("udpAddress", udpAddress)
                .put("propertyCount", propCount)
            if (propCount > 0) {
                val list = GetPropertyValuesRequest().execute(address, port, propCount)
                val props = JSONArray()
                if (list != null) {
                    for (prop in list) {
                        val jsonObject = JSONObject()
                            .put("key", prop.name)
                            .put("value", JSONObject(prop.value.toStringUtf8()))
                        props.put(jsonObject)
                    }
                    resultJson.put("properties", props)
                    // result is true only when the values request returned a list, even an empty
                    // one.
                    result = true
                }
            }
            resultJson.put("result", result)
            callback(resultJson)
        }
    }

    @JavascriptInterface
    override fun getPropertyValues(request: String) {
        val requestJson = JSONObject(request)
        getPropertyValuesThenCallback(requestJson) { obj ->
            jsApi.getPropertyValuesCallback(obj.toString())
        }
    }

    @JavascriptInterface
    override fun setPropertyValues(request: String) {
        // Each entry runs in its own coroutine, so the requests go out in parallel and their
        // callbacks may arrive in any order. Each reply echoes address, port and data so the page
        // can match it.
        val array = JSONArray(request)
        for (i in 0 until array.length()) {
            val json = array.getJSONObject(i)
            val address = json.getString("address")
            val port = json.getInt("port")
            val data = json.getJSONObject("data")
            ioLaunch {
                val result = SetPropertyValuesRequest().execute(address, port, data.toString())
                val resultJson = JSONObject()
                    .put("address", address)
                    .put("port", port)
                    .put("data", data)
                    .put("result", result)
                jsApi.setPropertyValuesCallback(resultJson.toString())
            }
        }
    }

    @JavascriptInterface
    override fun oauthLogin(type: String) {
        // The type is matched case-insensitively against "github" and "google"; any other value
        // returns without opening anything.
        val url = when (type.lowercase()) {
            "github" -> RmConstants.oAuthGitHubUrl
            "google" -> RmConstants.oAuthGoogleUrl
            else -> return
        }
        activityRef.get()?.openBrowser(url)
    }

    @JavascriptInterface
    override fun deviceToken(request: String) {
        // Does nothing, not even a callback, when the activity is gone.
        activityRef.get() ?: return
        // A request that is not valid JSON is treated as empty, so newToken falls back to false.
        val requestJson = try {
            JSONObject(request)
        } catch (e: Exception) {
            JSONObject()
        }
        Log.d(TAG, "deviceToken: $request")
        val newToken = requestJson.optBoolean("newToken", false)
        // Starts as a failure and is filled in only when a token is obtained. Each path below
        // calls back exactly once.
        val result = JSONObject().put("result", false)

        fun callback() {
            jsApi.deviceTokenCallback(result.toString())
        }

        if (!MainApp.getInstance().googleServiceEnabled) { // no google play services, skip
            result.put("isGoogleServicesAvailable", false)
            callback()
            return
        }

        // Fetches the current messaging token and replies with platform "GCM" and the token on
        // success, or the failure result otherwise.
        val getTokenFun = {
            Firebase.messaging.token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Log.d(TAG, "deviceToken: get token successfully")
                    val token = task.result!!
                    result.put("result", true)
                    result.put("platform", "GCM")
                    result.put("token", token)
                } else {
                    Log.w(TAG, "deviceToken: get token failed: ", task.exception)
                }
                callback()
            }
        }

        // With newToken set, the old token is deleted first so a fresh one is issued. If the
        // delete fails, the reply reports failure without trying to fetch a token.
        if (newToken) {
            FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Log.d(TAG, "deviceToken: delete token successfully")
                    getTokenFun()
                } else {
                    Log.w(TAG, "deviceToken: delete token failed: ", task.exception)
                    callback()
                }
            }
        } else {
            getTokenFun()
        }
    }

    @JavascriptInterface
    override fun openBrowser(url: String) {
        activityRef.get()?.openBrowser(url)
    }

    @JavascriptInterface
    override fun startMusicRhythm(request: String) {
        // The start is saved before the permission request, so runMusicRhythm can run it later if
        // the permission is not granted immediately.
        musicRhythmRunnable = Runnable { realStartMusicRhythm(request) }
        val activity = activityRef.get() ?: return
        val grant = activity.requestRecordPermission()
        if (grant) {
            runMusicRhythm()
        }
    }

    /**
     * Ends any running session (socket and recorder) before running the saved start. The start is
     * cleared after it runs, so a second call without a new startMusicRhythm only stops.
     */
    fun runMusicRhythm() {
        musicRhythmUdp?.close()
        musicRhythmUdp = null
        Recorder.stop()
        musicRhythmRunnable?.run()
        musicRhythmRunnable = null
    }

    private fun realStartMusicRhythm(request: String) {
        Log.d(TAG, "realStartMusicRhythm: $request")
        // Expects an array of devices, each with address, optional port and two-element hRange,
        // sRange and bRange.
        val jsonArray = JSONArray(request)
        val list = mutableListOf<MusicDevice>()
        for (i in 0 until jsonArray.length()) {
            val json = jsonArray.getJSONObject(i)
            if (json.isNull("address")) {
                // One device without an address cancels the whole start, before any socket or
                // recorder is set up.
                Log.w(TAG, "startMusicDancing: no device address")
                return
            }
            val deviceAddress = json.getString("address")
            val deviceInetAddress = InetAddress.getByName(deviceAddress)
            // The port defaults to 8080. It is used only when no UDP socket could be bound, since
            // UDP packets go to port 8888.
            val devicePort = json.optInt("port", 8080)
            val hArray = json.getJSONArray("hRange")
            val hRange = doubleArrayOf(hArray.getDouble(0), hArray.getDouble(1))
            val sArray = json.getJSONArray("sRange")
            val sRange = doubleArrayOf(sArray.getDouble(0), sArray.getDouble(1))
            val bArray = json.getJSONArray("bRange")
            val bRange = doubleArrayOf(bArray.getDouble(0), bArray.getDouble(1))
            val musicDevice = MusicDevice(deviceAddress, deviceInetAddress, devicePort, hRange, sRange, bRange)
            list.add(musicDevice)
        }

        musicRhythmMaxFreq = 0F
        val counter = AtomicInteger(0)
        // A null socket is allowed; every packet then falls back to a property request on the
        // device's port.
        val udp = createMusicRhythmUdp()
        musicRhythmUdp = udp
        Log.d(TAG, "realStartMusicRhythm: send udp local port: ${udp?.localPort}")
        // Each audio buffer updates the running maximum frequency. At most one colour is sent
        // every 100 ms, and it uses the highest frequency since the previous send together with
        // the current buffer's volume.
        Recorder.start { buffer ->
            val volume = Utils.calcVolume(buffer)
            // The FFT output array is two floats longer than the input buffer.
            val fft = Recorder.noise.fft(buffer, FloatArray(buffer.size + 2))
            val freq = Utils.calcFrequency(fft)

            musicRhythmMaxFreq = max(musicRhythmMaxFreq, freq)
            val now = System.currentTimeMillis()
            if (now - musicRhythmLastUpdate < 100) {
                return@start
            }
            musicRhythmLastUpdate = now
            val maxFreq = musicRhythmMaxFreq
            musicRhythmMaxFreq = 0F

            val range = 5000F
            val color = Utils.getMusicRhythmColorForFrequency(maxFreq, range)
            val hsv = floatArrayOf(.0f, .0f, .0f)
            // colorToHSV gives hue in degrees from 0 to 360 and saturation from 0 to 1, so the
            // lines below normalize hue by 360.
            Color.colorToHSV(color, hsv)

            // Sequence ids are hexadecimal and rise by one per send. The eleventh send has counter
            // 10 and id "a".
            val seq = counter.getAndIncrement().toString(16)

            ioLaunch {
                for (device in list) {
                    // Maps each value linearly into the device's range. Example: hue 180 with
                    // hRange [100,200] gives 180/360*100+100 = 150. Saturation 0.5 with sRange
                    // [0,100] gives 50. A volume of 0.5 with bRange [10,100] gives 55. Results are
                    // truncated to integers.
                    val h = hsv[0] / 360F * (device.hRange[1] - device.hRange[0]) + device.hRange[0]
                    val s = hsv[1] * (device.sRange[1] - device.sRange[0]) + device.sRange[0]
                    val v = volume * (device.bRange[1] - device.bRange[0]) + device.bRange[0]
                    val hsb = intArrayOf(h.toInt(), s.toInt(), v.toInt())
                    sendMusicRhythmPacket(udp, device.inetAddress, device.address, device.port, seq, hsb)
                }
            }
        }
    }

    /**
     * Builds {"music_data": base64 of {"id":sequence,"list":[{"Hue","Saturation","Brightness"}]}}.
     * Over UDP it is sent to port 8888 at inetAddress. Without a socket it is wrapped under
     * "Light" and sent as a property write to deviceAddress and devicePort.
     */
    internal fun sendMusicRhythmPacket(udp: DatagramSocket?, inetAddress: InetAddress, deviceAddress: String,
                                       devicePort: Int, sequence: String, hsb: IntArray) {
        val hsvJson = JSONObject()
            .put("Hue", hsb[0])
            .put("Saturation", hsb[1])
            .put("Brightness", hsb[2])
        val listJson = JSONArray().put(hsvJson)
        val musicData = JSONObject()
            .put("id", sequence)
            .put("list", listJson)
        val musicDataStrBase64 = Base64.getEncoder().encodeToString(musicData.toString().toByteArray())
        val light = JSONObject().put("music_data", musicDataStrBase64)
        val recvData = light.toString()

        if (udp != null) {
            val buffer = recvData.toByteArray()
            val packet = DatagramPacket(buffer, buffer.size, inetAddress, 8888)
            // Send failures are ignored, so one lost packet does not stop the stream to other
            // devices or later samples.
            try {
                udp.send(packet)
            } catch (e: Exception) {
            }
        } else {
            val data = JSONObject().put("Light", light)
            SetPropertyValuesRequest().execute(deviceAddress, devicePort, data.toString())
        }
    }

    @JavascriptInterface
    override fun stopMusicRhythm() {
        // Clearing the saved start also stops a session waiting for permission from starting
        // later.
        musicRhythmRunnable = null
        musicRhythmUdp?.close()
        musicRhythmUdp = null
        Recorder.stop()
    }

    /**
     * Tries each local port from 0xAAAA through 0xFFFF in order and returns the first socket that
     * binds. Null means every port in the range failed.
     */
    private fun createMusicRhythmUdp(): DatagramSocket? {
        for (i in 0xAAAA..0xFFFF) {
            try {
                return DatagramSocket(i)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

}
