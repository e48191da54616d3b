/*
 * Small Android helpers for the screens. They show and hide views, check and request one runtime
 * permission, style the status bar, and tell whether location and Wi-Fi are switched on.
 */
package com.espressif.novahome.ext.androidext

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.view.WindowInsetsControllerCompat

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * Only an explicit grant gives true; a denied permission or one never asked for gives false.
 */
fun Context.isPermissionGranted(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

fun Activity.requestPermission(permission: String, requestCode: Int) {
    // Asks for this single permission; the answer comes back to the activity's permission result
    // callback with the same requestCode.
    ActivityCompat.requestPermissions(this, arrayOf(permission), requestCode)
}

/** Wi-Fi channels from 4900 to 5900 MHz are the 5 GHz band. */
fun is5G(frequency: Int): Boolean = frequency in 4900..5900

/** A white status bar with dark icons. */
fun Activity.setStatusBarLight() {
    window.statusBarColor = Color.WHITE
    // Dark icons are needed because the bar was just made white.
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
}

fun Context.isLocationEnabled(): Boolean =
    LocationManagerCompat.isLocationEnabled(getSystemService(LocationManager::class.java))

fun Context.isLocationDisabled(): Boolean = !isLocationEnabled()

/**
 * Asks the application context for the Wi-Fi service.
 */
fun Context.isWifiEnabled(): Boolean =
    applicationContext.getSystemService(WifiManager::class.java).isWifiEnabled
