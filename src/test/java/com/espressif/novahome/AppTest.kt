package com.espressif.novahome

import android.Manifest
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A test that runs the app: the permissions the app asks for are granted, MainActivity is started
 * before each test and destroyed after it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingWebView::class])
abstract class AppTest {
    lateinit var app: AppHarness

    open val permissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
    )

    @Before
    fun startApp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)
        app = AppHarness()
    }

    @After
    fun stopApp() {
        app.controller.pause().stop().destroy()
    }
}
