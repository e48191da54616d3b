package com.espressif.novahome

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import com.espressif.novahome.local.EspLocalManager
import com.espressif.novahome.local.LocalNode
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.ServerSocket
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNsdManager
import rm_local_ctrl.EspLocalCtrl.LocalCtrlMessage
import rm_local_ctrl.EspLocalCtrl.LocalCtrlMsgType

class LocalNetworkTest : AppTest() {
    private val localhost = InetAddress.getByName("127.0.0.1")

    /**
     * Only a resolved service carries a host and port. Leaving `port` at 0 gives the bare service
     * as it is first found.
     */
    private fun service(name: String, port: Int = 0) = NsdServiceInfo().apply {
        serviceName = name
        serviceType = "_esp_local_ctrl._tcp."
        if (port > 0) {
            host = localhost
            this.port = port
        }
    }

    /** The network resolved the service: as the platform does, the listener is released, then called. */
    private fun resolved(nsd: ShadowNsdManager, info: NsdServiceInfo) {
        // A fresh info with the same name finds the pending resolve. `single()` requires exactly
        // one resolve to be in flight for that service.
        val listener = nsd.getResolveListeners(service(info.serviceName))!!.single()
        // This is a private shadow method, reached through reflection, so the listener is gone
        // before the callback. The app can then start the next resolve from inside
        // `onServiceResolved`.
        ShadowNsdManager::class.java.getDeclaredMethod("removeResolveListener", NsdManager.ResolveListener::class.java)
            .apply { isAccessible = true }.invoke(nsd, listener)
        listener.onServiceResolved(info)
    }

    @Test
    fun discoveryResolvesEachServiceInTurnAndReadsItsNode() {
        LocalDeviceStandIn("lamp", """{"Light":{"Power":false}}""").use { lamp ->
            LocalDeviceStandIn("fan", """{"Fan":{"Speed":2}}""").use { fan ->
                app.bridge.scanLocalNodes("")
                val nsd = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NSD_SERVICE) as NsdManager)
                val discovery = nsd.getDiscoveryListeners("_esp_local_ctrl._tcp.")!!.single()
                discovery.onServiceFound(service("lamp"))
                discovery.onServiceFound(service("fan"))
                resolved(nsd, service("lamp", lamp.server.port))
                // The fan's listener must exist by this point, so the app has to start its resolve
                // after the lamp's completes.
                resolved(nsd, service("fan", fan.server.port))

                // The two node callbacks can come in either order, so they are keyed by port.
                val nodes = listOf(app.await("scanLocalNodesCallback"), app.await("scanLocalNodesCallback"))
                    .associateBy { it.getInt("port") }
                val found = nodes.getValue(lamp.server.port)
                assertTrue(found.getBoolean("result"))
                assertEquals("127.0.0.1", found.getString("address"))
                assertEquals(2, found.getInt("propertyCount"))
                val props = found.getJSONArray("properties")
                assertEquals("lamp", props.getJSONObject(0).getJSONObject("value").getString("node_id"))
                assertEquals(2, nodes.getValue(fan.server.port).getJSONArray("properties").getJSONObject(1)
                    .getJSONObject("value").getJSONObject("Fan").getInt("Speed"))

                app.bridge.stopScanLocalNodes("")
                // Stopping must unregister the discovery listener.
                assertTrue(nsd.getDiscoveryListeners("_esp_local_ctrl._tcp.").isNullOrEmpty())
            }
        }
    }

    @Test
    fun discoveryThatFailedToStartCanBeStartedAgain() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NSD_SERVICE) as NsdManager
        app.bridge.scanLocalNodes("")
        val failed = shadowOf(manager).getDiscoveryListeners("_esp_local_ctrl._tcp.")!!.single()
        // As the platform does, the listener is released, then told that the start failed.
        manager.stopServiceDiscovery(failed)
        failed.onStartDiscoveryFailed("_esp_local_ctrl._tcp.", NsdManager.FAILURE_INTERNAL_ERROR)

        app.bridge.scanLocalNodes("")
        // Exactly one listener shows that the restart registered a new one and did not keep the
        // failed one.
        assertEquals(1, shadowOf(manager).getDiscoveryListeners("_esp_local_ctrl._tcp.")!!.size)
        app.bridge.stopScanLocalNodes("")
    }

    @Test
    fun setOnSeveralDevicesThenGetReadsTheChange() {
        LocalDeviceStandIn("lamp", """{"Light":{"Power":false}}""").use { lamp ->
            LocalDeviceStandIn("fan", """{"Fan":{"Speed":2}}""").use { fan ->
                app.bridge.setPropertyValues("""[
                    {"address":"127.0.0.1","port":${lamp.server.port},"data":{"Light":{"Power":true}}},
                    {"address":"127.0.0.1","port":${fan.server.port},"data":{"Heater":{"Power":true}}}]""")
                val results = listOf(app.await("setPropertyValuesCallback"), app.await("setPropertyValuesCallback"))
                    .associate { it.getInt("port") to it.getBoolean("result") }
                assertEquals(mapOf(lamp.server.port to true, fan.server.port to false), results)

                // `propertyCount` is already given as 2 here.
                app.bridge.getPropertyValues("""{"address":"127.0.0.1","port":${lamp.server.port},"udpAddress":"127.0.0.1","propertyCount":2}""")
                val got = app.await("getPropertyValuesCallback")
                assertTrue(got.getBoolean("result"))
                // Index 1 is "params". This reads back the Power value the set above changed.
                assertTrue(got.getJSONArray("properties").getJSONObject(1).getJSONObject("value")
                    .getJSONObject("Light").getBoolean("Power"))
                // The known property count is not asked again.
                assertEquals(LocalCtrlMsgType.TypeCmdGetPropertyValues, LocalCtrlMessage.parseFrom(lamp.server.requests.last().body).msg)
            }
        }
    }

    @Test
    fun aDeviceThatDoesNotAnswerGivesNoResult() {
        // A free port is taken and released at once, so nothing is listening on it when the app
        // connects.
        val closedPort = ServerSocket(0).use { it.localPort }
        app.bridge.getPropertyValues("""{"address":"127.0.0.1","port":$closedPort,"udpAddress":"127.0.0.1"}""")
        val got = app.await("getPropertyValuesCallback")
        assertFalse(got.getBoolean("result"))
        // With no answer and no count given, the page sees -1 as the count.
        assertEquals(-1, got.getInt("propertyCount"))
    }

    @Test
    fun localManagerFillsTheNodeAndMergesWhatWasSet() {
        LocalDeviceStandIn("lamp", """{"Light":{"Power":false,"Brightness":10}}""").use { lamp ->
            val node = LocalNode("lamp", localhost, lamp.server.port, emptyMap(), -1)
            EspLocalManager.getNodeProperties(node)
            assertEquals("lamp", node.nodeId)
            assertEquals(2, node.propertyCount)

            EspLocalManager.setNodeProperties(node, """{"Light":{"Brightness":80,"Color":"red"}}""")
            val light = node.params!!.asJsonObject["Light"].asJsonObject
            assertEquals(80, light["Brightness"].asInt)
            assertFalse(light.has("Color"))
            assertEquals(80, lamp.params["Light"].asJsonObject["Brightness"].asInt)
        }
    }

    @Test
    fun datagramsOnPort50002ReachThePageAndOthersAreIgnored() {
        val uncaught = mutableListOf<Throwable>()
        // An exception thrown on the listener thread, for example by the "not json" datagram,
        // would be recorded here and fail the test at the end.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught.add(e) }
        // Opened again while running, as a second MainActivity does.
        EspLocalManager.startListenLocalNotification()
        DatagramSocket().use { socket ->
            fun send(text: String) {
                val bytes = text.toByteArray()
                socket.send(DatagramPacket(bytes, bytes.size, localhost, 50002))
            }
            // The valid datagram is resent every 100 ms for up to 5 s, since the listener may not
            // be bound yet and UDP gives no delivery guarantee.
            val end = System.currentTimeMillis() + 5000
            var message: JSONObject? = null
            send("not json")
            while (message == null && System.currentTimeMillis() < end) {
                send("""{"type":"params","nodeId":"lamp"}""")
                Thread.sleep(100)
                message = app.calls().firstOrNull { it.first == "localNotificationCallback" }?.let { JSONObject(it.second) }
            }
            assertEquals("params", message!!.getString("type"))
            assertEquals("lamp", message.getString("nodeId"))
            // The sender's address is added by the app. It does not come from the datagram text.
            assertEquals("127.0.0.1", message.getString("address"))
            assertTrue(app.calls().none { it.second.contains("not json") })
        }
        // The default handler is reset before asserting, so a failure here cannot leak into later
        // tests.
        Thread.setDefaultUncaughtExceptionHandler(null)
        assertEquals(emptyList<Throwable>(), uncaught)
    }
}
