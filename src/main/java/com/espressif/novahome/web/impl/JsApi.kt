/*
 * Sends native results back into the page: each IJsApi callback calls a JavaScript function with
 * the same name, passing its string. evaluateJavascript UTF-8 encodes that string, Base64-encodes
 * it and builds a call such as onBackPressed('aGk=') for the input "hi". If the activity is gone,
 * nothing is sent.
 */
package com.espressif.novahome.web.impl

import com.espressif.novahome.main.MainActivity
import com.espressif.novahome.web.iter.IJsApi
import com.espressif.rainmaker.lib.util.Base64
import java.lang.ref.WeakReference
import kotlin.text.Charsets

class JsApi(activity: MainActivity) : IJsApi {

    /**
     * Held weakly so this bridge does not keep MainActivity alive; once it is collected, every
     * callback returns without doing anything.
     */
    private val activity = WeakReference(activity)

    fun evaluateJavascript(method: String, param: String) {

        val activity = activity.get() ?: return
        // The Base64 alphabet has no quote or backslash, so any payload fits in the single-quoted
        // JavaScript string below without escaping.
        val base64 = Base64.getEncoder().encodeToString(param.toByteArray(Charsets.UTF_8))
        activity.evaluateJavascript("$method('$base64')")
    }

    /**
     * The ignore argument is still encoded and forwarded to the page like every other payload.
     */
    override fun onBackPressed(ignore: String) {
        evaluateJavascript("onBackPressed", ignore)
    }

    override fun systemSettingsCallback(info: String) {
        evaluateJavascript("systemSettingsCallback", info)
    }

    override fun getAppInfoCallback(info: String) {
        evaluateJavascript("getAppInfoCallback", info)
    }

    override fun scanWifiCallback(info: String) {
        evaluateJavascript("scanWifiCallback", info)
    }

    override fun scanQRCallback(info: String) {
        evaluateJavascript("scanQRCallback", info)
    }

    override fun deviceConnectionCallback(info: String) {
        evaluateJavascript("deviceConnectionCallback", info)
    }

    override fun provisionCallback(info: String) {
        evaluateJavascript("provisionCallback", info)
    }

    override fun scanBleDevicesCallback(info: String) {
        evaluateJavascript("scanBleDevicesCallback", info)
    }

    override fun loadDataCallback(info: String) {
        evaluateJavascript("loadDataCallback", info)
    }

    override fun scanLocalNodesCallback(info: String) {
        evaluateJavascript("scanLocalNodesCallback", info)
    }

    override fun getPropertyValuesCallback(info: String) {
        evaluateJavascript("getPropertyValuesCallback", info)
    }

    override fun setPropertyValuesCallback(info: String) {
        evaluateJavascript("setPropertyValuesCallback", info)
    }

    override fun oauthLoginCallback(info: String) {
        evaluateJavascript("oauthLoginCallback", info)
    }

    override fun deviceTokenCallback(info: String) {
        evaluateJavascript("deviceTokenCallback", info)
    }

    override fun pushUserInfoCallback(info: String) {
        evaluateJavascript("pushUserInfoCallback", info)
    }

    override fun musicRhythmCallback(info: String) {
        evaluateJavascript("musicRhythmCallback", info)
    }

    override fun localNotificationCallback(info: String) {
        evaluateJavascript("localNotificationCallback", info)
    }
}
