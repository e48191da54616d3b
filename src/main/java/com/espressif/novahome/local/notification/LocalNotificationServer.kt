/*
 * Listens for JSON datagrams on UDP port 50002 in a background thread and posts each valid one to
 * the default EventBus as a LocalMessage. init must run before open, since the multicast lock is
 * dereferenced with !!. The opened flag and the udp socket change only under this object's
 * monitor, so open and close settle in either order. close shuts the socket, the blocked receive
 * then throws, and the loop ends.
 */
package com.espressif.novahome.local.notification

import android.content.Context
import android.net.wifi.WifiManager
import android.util.Log
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress
import kotlin.concurrent.thread
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

object LocalNotificationServer {
    private val TAG = "LocalNotificationServer"

    private val PORT = 50002

    /**
     * Subscribers to LocalMessage on the default bus get each notification.
     */
    internal val bus = EventBus.getDefault()

    @Volatile
    internal var udp: DatagramSocket? = null

    internal var mMulticastLock: WifiManager.MulticastLock? = null

    @Volatile
    private var opened = false

    fun init(context: Context) {
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        mMulticastLock = wifi.createMulticastLock(javaClass.simpleName)
        mMulticastLock !!.setReferenceCounted(false)
    }

    fun open() {
        // Set before the thread starts, so a close() called right after open() still wins.
        opened = true
        thread {
            synchronized(LocalNotificationServer) {
                if (udp != null) {
                    // Only logged: this runs on the worker thread, where a throw would end the app.
                    Log.w(TAG, "UDP server has already started")
                    return@thread
                }
                if (!opened) {
                    // close() came before this thread bound the socket.
                    return@thread
                }

                try {
                    DatagramSocket(null).also {
                        // Set before bind, because the option applies only to an unbound socket.
                        it.reuseAddress = true
                        it.bind(InetSocketAddress(PORT))
                        udp = it
                    }
                } catch (e: Exception) {
                    // A failed bind ends the thread before the multicast lock is taken, so nothing
                    // needs releasing.
                    udp ?.close()
                    udp = null
                    return@thread
                }
            }

            mMulticastLock !!.acquire()
            val buffer = ByteArray(1024)
            val packet = DatagramPacket(buffer, buffer.size)

            Log.d(TAG, "Start: udp port: ${udp ?.localPort}")
            while (udp != null) {
                try {
                    udp ?. receive(packet)

                    val address = packet.address

                    // Only the bytes of this datagram are kept, and they are decoded with the
                    // platform default charset.
                    val result = String(packet.data.copyOf(packet.length))
                    Log.d(TAG, "Received: $result")

                    try {
                        val hello = JSONObject(result)
                        // A missing "type" or "nodeId" throws JSONException, so a packet like
                        // {"type":"x"} is skipped and the loop keeps reading.
                        val type = hello.getString("type")
                        val nodeId = hello.getString("nodeId")
                        val msg = LocalMessage(address.hostAddress, type, nodeId)
                        bus.post(msg)

                    } catch (je: JSONException) {
                        je.printStackTrace()
                    }

                } catch (e: Exception) {
                    // This includes the SocketException raised when close() shuts the socket
                    // during receive, which ends the loop.
                    Log.w(TAG, "exception: ${e.message}")
                    break
                }
            }

            synchronized(LocalNotificationServer) {
                // A server opened again since holds the lock now; it releases the lock when closed.
                if (udp == null) mMulticastLock !!.release()
            }
            Log.d(TAG, "Stop")
        }
    }

    fun close() {
        Log.d(TAG, "close()")
        // The same monitor as the bind block, so close either runs before binding and stops it
        // through opened, or closes the bound socket.
        synchronized(LocalNotificationServer) {
            opened = false
            udp ?. close()
            udp = null
        }
    }
}
