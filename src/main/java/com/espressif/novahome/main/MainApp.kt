/*
 * Application subclass that publishes itself through a static accessor and initializes the
 * RainMaker API client, the local object store and the local manager at startup. It also holds an
 * in-memory key/value cache for handing objects between screens. getInstance only works once
 * onCreate has assigned instance; earlier access throws UninitializedPropertyAccessException.
 */
package com.espressif.novahome.main

import android.app.Application
import androidx.multidex.MultiDex
import com.espressif.novahome.local.EspLocalManager
import com.espressif.novahome.objectbox.MainBox
import com.espressif.novahome.res.BuildConfig
import com.espressif.rainmaker.lib.EspRainMakerApis
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.firebase.messaging.FirebaseMessaging

class MainApp : Application() {
    companion object {
        private lateinit var instance: MainApp

        @JvmStatic
        fun getInstance(): MainApp = instance
    }

    private val cache = mutableMapOf<String, Any>()

    fun putCache(key: String, value: Any) {
        cache[key] = value
    }

    /**
     * Removes the entry as it returns it, so a second take of the same key gives null. The cast is
     * unchecked, so a wrong T fails with ClassCastException where the caller uses the value, not
     * here.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> takeCache(key: String): T? {
        return cache.remove(key) as T?
    }

    /**
     * Like takeCache but leaves the entry in place, so repeated reads see the same object until it
     * is overwritten or taken.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getCache(key: String): T? {
        return cache[key] as T?
    }

    val googleServiceEnabled: Boolean
        get() =
            GoogleApiAvailabilityLight.getInstance()
                .isGooglePlayServicesAvailable(applicationContext) == ConnectionResult.SUCCESS

    override fun onCreate() {
        super.onCreate()
        MultiDex.install(this)
        instance = this
        EspRainMakerApis.init(BuildConfig.BASE_URL)
        MainBox.init(this)
        EspLocalManager.init(this)
        // Firebase automatic token generation is only turned off when Play services report
        // SUCCESS.
        if (googleServiceEnabled) {
            FirebaseMessaging.getInstance().setAutoInitEnabled(false)
        }
    }
}
