/*
 * Declares callbacks that each receive one String and return nothing. Several are named after an
 * IAppApi operation with a Callback suffix, such as scanQRCallback for scanQR, while others such
 * as onBackPressed have no counterpart there.
 */
package com.espressif.novahome.web.iter

interface IJsApi {
    fun scanQRCallback(info: String)

    fun localNotificationCallback(info: String)

    fun pushUserInfoCallback(info: String)

    fun getAppInfoCallback(info: String)

    fun provisionCallback(info: String)

    fun scanLocalNodesCallback(info: String)

    fun scanWifiCallback(info: String)

    fun scanBleDevicesCallback(info: String)

    fun deviceConnectionCallback(info: String)

    fun loadDataCallback(info: String)

    fun oauthLoginCallback(info: String)

    fun systemSettingsCallback(info: String)

    fun deviceTokenCallback(info: String)

    fun musicRhythmCallback(info: String)

    fun onBackPressed(ignore: String)

    fun getPropertyValuesCallback(info: String)

    fun setPropertyValuesCallback(info: String)
}
