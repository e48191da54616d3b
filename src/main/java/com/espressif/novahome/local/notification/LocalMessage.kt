/*
 * Holds one parsed UDP notification; toJson turns its three fields into a Gson tree, and toString
 * prints that tree.
 */
package com.espressif.novahome.local.notification

import com.google.gson.Gson
import com.google.gson.JsonElement

class LocalMessage(val address: String, val type: String, val nodeId: String) {
    fun toJson(): JsonElement {
        return Gson().toJsonTree(this)
    }

    override fun toString(): String {
        return toJson().toString()
    }
}
