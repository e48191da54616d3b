package com.espressif.novahome.local;

import android.content.Context;

import com.espressif.novahome.local.ctrl.EspLocalCtrl;
import com.espressif.novahome.local.mdns.MDNSManager;
import com.espressif.novahome.local.notification.LocalNotificationServer;

/**
 * Static entry point that forwards every call to the MDNSManager, LocalNotificationServer and
 * EspLocalCtrl singletons; it holds no state of its own.
 */
public class EspLocalManager {
    /**
     * Init local environment.
     * @param context context used to initialize the local services.
     */
    public static void init(Context context) {
        // Both singletons get the same context here; the discovery and notification methods below
        // use these same instances.
        MDNSManager.INSTANCE.init(context);
        LocalNotificationServer.INSTANCE.init(context);
    }

    /**
     * Start discovering local devices.
     *
     * @param listener callback when device be discovered.
     */
    public static void startDiscoverLocalNodes(LocalNodeListener listener) {
        MDNSManager.INSTANCE.startDiscover(listener);
    }

    /**
     * Stop discover local device.
     */
    public static void stopDiscoverLocalNodes() {
        MDNSManager.INSTANCE.stopDiscover();
    }

    /**
     * Fetch devices properties from local device.
     *
     * @param node device which found on lan.
     *             {@link EspLocalManager#startDiscoverLocalNodes(LocalNodeListener)}
     */
    public static void getNodeProperties(LocalNode node) {
        // The node is expected to come from startDiscoverLocalNodes; the call returns nothing, so
        // any result arrives elsewhere.
        EspLocalCtrl.INSTANCE.getNodeProperties(node);
    }

    /**
     * Set property on local device.
     *
     * @param node       device which found on lan.
     *                   {@link EspLocalManager#startDiscoverLocalNodes(LocalNodeListener)}
     * @param properties properties which need set.
     */
    public static void setNodeProperties(LocalNode node, String properties) {
        // The properties string is passed through unchanged.
        EspLocalCtrl.INSTANCE.setNodeProperties(node, properties);
    }

    /**
     * Start listen notification from local device.
     */
    public static void startListenLocalNotification() {
        LocalNotificationServer.INSTANCE.open();
    }

    /**
     * Stop listen notification from local device.
     */
    public static void stopListenLocalNotification() {
        LocalNotificationServer.INSTANCE.close();
    }
}
