/*
 * Receives Firebase Cloud Messaging callbacks and logs them. Each incoming message's data map is
 * republished as a NotificationEvent on the default EventBus, so screens can react to pushes
 * without depending on FCM types.
 */
package com.espressif.novahome.main

import android.util.Log
import com.espressif.novahome.eventbus.NotificationEvent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.greenrobot.eventbus.EventBus

class NovaFcmService : FirebaseMessagingService() {

    companion object {
        private const val TAG = "NovaFcmService"
    }

    override fun onNewToken(token: String) {
        Log.d(TAG, "onNewToken: $token")
    }

    override fun onMessageReceived(message: RemoteMessage) {
        Log.d(TAG, "onMessageReceived data: ${message.data}")
        Log.d(TAG, "onMessageReceived msg: ${message.notification?.body}")
        // Posted from the thread FCM delivers on; each subscriber's thread mode decides where its
        // handler runs.
        EventBus.getDefault().post(NotificationEvent(message.data))
    }

    override fun onDeletedMessages() {
        Log.d(TAG, "onDeletedMessages")
    }
}
