/*
 * Builds the POST that registers a mobile device token for push notifications under the caller's
 * auth token, in a small JSON body.
 */
package com.espressif.rainmaker.lib.task.request.user

import com.espressif.rainmaker.lib.http.HttpMethod
import com.espressif.rainmaker.lib.task.interfaces.RainMakerUserTask
import com.google.gson.JsonObject

/**
 * TelvaRia Task to register the mobile device token for Push Notification
 *
 */
public class UserPushNotificationTask(authToken: String, private val mobileDeviceToken: String): RainMakerUserTask(authToken) {

    override fun getRequestBody(): ByteArray {
        val jsonObject = JsonObject()
        // The platform value is fixed for every call, so only the token varies; token abc gives
        // {"platform":"GCM","mobile_device_token":"abc"}.
        jsonObject.addProperty("platform", "GCM")
        jsonObject.addProperty("mobile_device_token", mobileDeviceToken)
        return jsonObject.toByteArray()
    }

    override val path: String
        get() {
            return "/v1/user/push_notification/mobile_platform_endpoint"
        }

    override val httpMethod: HttpMethod
        get() {
            return HttpMethod.POST
        }
}
