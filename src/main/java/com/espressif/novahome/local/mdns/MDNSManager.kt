/*
 * Finds ESP local-control devices on the network through Android NSD and reports each one as a
 * LocalNode. init must run first, because the NSD manager and multicast lock are lateinit.
 * startDiscover takes the lock and starts one discovery run, and each found service goes to
 * DiscoveryListener. Resolves run one at a time: a service found while another resolve is pending
 * waits in mResolveQueue, and ResolveListener starts the next one once the current resolve
 * finishes.
 */
package com.espressif.novahome.local.mdns

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.net.wifi.WifiManager
import android.util.Log
import com.espressif.novahome.local.LocalNode
import com.espressif.novahome.local.LocalNodeListener
import java.util.LinkedList

object MDNSManager {

    private val TAG = "MDNSManager"

    private val MDNS_SERVICE_TYPE = "_esp_local_ctrl._tcp."

    /**
     * Gets found nodes and errors; it is set only when a new discovery actually starts, so a
     * second startDiscover keeps the first listener.
     */
    private var mNodeListener: LocalNodeListener? = null

    private lateinit var mNsdManager: NsdManager
    /**
     * Non-null while a discovery run is active; it blocks a second start and is the handle passed
     * to stopServiceDiscovery.
     */
    private var mDiscoveryListener: DiscoveryListener? = null
    /**
     * Its monitor also guards every change of mResolving, so queueing and the end of a resolve
     * cannot interleave.
     */
    private val mResolveQueue = LinkedList<NsdServiceInfo>()

    /**
     * True from the resolveService call until the queue is found empty after that resolve's
     * callback.
     */
    @Volatile
    private var mResolving = false

    private lateinit var mLock: WifiManager.MulticastLock

    fun init(context: Context) {
        mNsdManager = context.applicationContext.getSystemService(Context.NSD_SERVICE) as NsdManager

        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        mLock = wifi.createMulticastLock(javaClass.simpleName)
        // Not reference counted, so one release cancels any number of acquire calls, even from
        // repeated startDiscover calls.
        mLock.setReferenceCounted(false)
    }

    fun startDiscover(listener: LocalNodeListener) {
        mLock.acquire()

        synchronized(mResolveQueue) {
            // Drops services left queued by an earlier run.
            mResolveQueue.clear()
        }

        if (mDiscoveryListener == null) {
            mNodeListener = listener

            mDiscoveryListener = DiscoveryListener()
            mNsdManager.discoverServices(
                MDNS_SERVICE_TYPE,
                NsdManager.PROTOCOL_DNS_SD,
                mDiscoveryListener!!
            )

        } else {
            Log.w(TAG, "startDiscover: task has run")
        }
    }

    fun stopDiscover() {
        mDiscoveryListener ?.let {
            mNsdManager.stopServiceDiscovery(it)
            mDiscoveryListener = null
            mNodeListener = null
        }
        // Released even when no discovery was running.
        mLock.release()

        synchronized(mResolveQueue) {
            mResolveQueue.clear()
        }
    }

    private class DiscoveryListener: NsdManager.DiscoveryListener {
        override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
            Log.w(TAG, "onStartDiscoveryFailed: $serviceType, errorCode: $errorCode")
            mNodeListener?.onError(Exception("Start mDNS discovery failed, errorCode=$errorCode"))
            // The platform has already dropped the failed listener, so it is cleared here and not
            // stopped again. Clearing it lets a later startDiscover try again.
            mDiscoveryListener = null
            // Releases the lock and clears the queue; because mDiscoveryListener is already null,
            // the stop call is skipped and mNodeListener stays set until the next start replaces
            // it.
            stopDiscover()
        }

        override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
            Log.w(TAG, "onStopDiscoveryFailed: $serviceType, errorCode: $errorCode")
        }

        override fun onDiscoveryStarted(serviceType: String) {
            Log.d(TAG, "onDiscoveryStarted: $serviceType")
        }

        override fun onDiscoveryStopped(serviceType: String) {
            Log.d(TAG, "onDiscoveryStopped: $serviceType")
        }

        override fun onServiceFound(serviceInfo: NsdServiceInfo) {
            Log.d(TAG, "onServiceFound: ${serviceInfo.serviceName}")
            synchronized(mResolveQueue) {
                // Example: if three services arrive quickly, the first is resolved now, the other
                // two are queued, and they are resolved in order from checkNextResolveTask.
                if (!mResolving) {
                    mResolving = true
                    mNsdManager.resolveService(serviceInfo, ResolveListener())
                } else {
                    mResolveQueue.add(serviceInfo)
                }
            }
        }

        override fun onServiceLost(serviceInfo: NsdServiceInfo) {
            Log.w(TAG, "onServiceLost: ${serviceInfo.serviceName}")
        }
    }

    private class ResolveListener: NsdManager.ResolveListener {
        /**
         * Takes the next queued service, or clears mResolving when none is left so the next found
         * service is resolved at once.
         */
        private fun checkNextResolveTask() {
            var serviceInfo: NsdServiceInfo? = null
            synchronized(mResolveQueue) {
                if (mResolveQueue.isNotEmpty()) {
                    // Never null, because emptiness was checked under the same lock.
                    serviceInfo = mResolveQueue.poll()!!
                } else {
                    mResolving = false
                }
            }
            // Resolve the next queued service outside the queue lock
            serviceInfo?.let {
                mNsdManager.resolveService(it, this)
            }
        }

        override fun onResolveFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
            Log.w(TAG, "onResolveFailed: ${serviceInfo.serviceName}, errorCode: $errorCode")
            // A failure still moves the queue on, so one bad service does not stall the rest.
            checkNextResolveTask()
        }

        override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
            Log.d(TAG, "onServiceResolved: ${serviceInfo.serviceName}, ${serviceInfo.host}")

            val node = LocalNode(
                serviceInfo.serviceName,
                serviceInfo.host,
                serviceInfo.port,
                serviceInfo.attributes.mapValues {
                    // TXT record values arrive as bytes and are decoded as UTF-8 text.
                    String(it.value, Charsets.UTF_8)
                },
                -1
            )
            // After stopDiscover the listener is null, and a late result is dropped.
            mNodeListener?.onNodeFound(node)
            checkNextResolveTask()
        }
    }
}
