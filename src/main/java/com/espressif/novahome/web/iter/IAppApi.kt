/*
 * Declares app-side operations that each take one String and return nothing, so any result has to
 * reach the caller by some route other than a return value. Implementations decide whether to read
 * parameters named ignore.
 */
package com.espressif.novahome.web.iter

import org.json.JSONException

interface IAppApi {
    fun scanQR(ignore: String)

    fun getAppInfo(ignore: String)

    @Throws(JSONException::class)
    fun provision(request: String)

    fun scanLocalNodes(ignore: String)

    fun stopScanLocalNodes(ignore: String)

    fun scanWifi(ignore: String)

    fun scanBleDevices(ignore: String)

    fun stopScanBleDevices(ignore: String)

    @Throws(JSONException::class)
    fun bleDeviceConnect(request: String)

    fun bleDeviceDisconnect(ignore: String)

    @Throws(JSONException::class)
    fun saveData(request: String)

    @Throws(JSONException::class)
    fun loadData(request: String)

    @Throws(JSONException::class)
    fun deleteData(request: String)

    fun systemSettings(request: String)

    fun oauthLogin(type: String)

    fun httpRequest(request: String)

    @Throws(JSONException::class)
    fun deviceToken(request: String)

    fun finish(ignore: String)

    fun startMusicRhythm(request: String)

    /**
     * This is the only member that takes no parameter.
     */
    fun stopMusicRhythm()

    @Throws(JSONException::class)
    fun getPropertyValues(request: String)

    @Throws(JSONException::class)
    fun setPropertyValues(request: String)

    fun openBrowser(url: String)

    fun hideCover(ignore: String)
}
