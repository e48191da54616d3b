/*
 * Holds a node's address, port and endpoint map; nodeId starts empty and params stays null until a
 * property read fills them.
 */
package com.espressif.novahome.local

import com.espressif.rainmaker.lib.model.node.Node
import com.google.gson.JsonElement
import java.net.InetAddress

class LocalNode(
    var serviceName: String,
    var address: InetAddress,
    var port: Int,
    var endpointList: Map<String, String>,
    var propertyCount: Int,
) : Node {

    override var nodeId = ""

    override var params: JsonElement? = null
}
