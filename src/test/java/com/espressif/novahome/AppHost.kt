package com.espressif.novahome

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Not a test: starts the app under Robolectric as the launcher does, makes the page's start-up
 * calls and any calls given as -Dcalls="name=argument;name=argument", and prints what the page got and the screens the app started.
 * Run: mvn -q test -Dtest=AppHost [-Dcalls=...]
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingWebView::class])
class AppHost {
    @Test
    fun run() {
        val app = AppHarness()
        println("page: ${app.webView.lastLoadedUrl}")
        app.bridge.hideCover("")
        app.bridge.getAppInfo("")
        System.getProperty("calls").orEmpty().split(";").filter { it.isNotBlank() }.forEach {
            val name = it.substringBefore("=").trim()
            val method = app.bridge.javaClass.methods.first { m -> m.name == name }
            if (method.parameterCount == 0) method.invoke(app.bridge) else method.invoke(app.bridge, it.substringAfter("=", ""))
        }
        Thread.sleep(System.getProperty("wait", "1000").toLong())
        app.calls().forEach { (name, argument) -> println("$name: $argument") }
        val shadow = org.robolectric.Shadows.shadowOf(app.activity)
        generateSequence { shadow.nextStartedActivity }.forEach { println("started: ${it.action ?: it.component} ${it.dataString ?: ""}") }
    }
}
