package com.espressif.rainmaker.lib.model.node

import com.google.gson.JsonElement

/**
 * A node: its id and its params as JSON.
 */
interface Node {
    var nodeId: String

    var params: JsonElement?
}
