package com.espressif.novahome.eventbus

import com.google.gson.Gson

/**
 * A push message's data; toString() is the data as a JSON object.
 */
class NotificationEvent(val data: Map<String, String>) {
    override fun toString(): String {
        return Gson().toJson(data)
    }
}
