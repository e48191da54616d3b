package com.espressif.novahome

import android.os.Looper
import com.espressif.novahome.main.MainActivity
import com.espressif.novahome.web.impl.AppAPi
import java.util.Base64
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView

/**
 * Starts MainActivity as the launcher does and plays the page: calls the bridge object the page
 * gets as TelvaRia and reads the callbacks the app evaluates in the page.
 */
class AppHarness {
    val controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity: MainActivity = controller.get()
    val webView: ShadowWebView = Shadow.extract(activity.findViewById(com.espressif.novahome.res.R.id.webView))
    val bridge = webView.getJavascriptInterface("TelvaRia") as AppAPi
    private val consumed = mutableMapOf<String, Int>()

    /** Every page function call so far, as (name, decoded argument). */
    fun calls(): List<Pair<String, String>> {
        idle()
        val scripts = (webView as RecordingWebView).scripts
        return synchronized(scripts) { scripts.toList() }.map {
            val name = it.substringBefore("('")
            name to String(Base64.getDecoder().decode(it.substringAfter("('").removeSuffix("')")))
        }
    }

    /** Waits up to [seconds] for the next not yet awaited call of page function [name] and returns its JSON. */
    fun await(name: String, seconds: Long = 10): JSONObject = JSONObject(awaitText(name, seconds))

    fun awaitText(name: String, seconds: Long = 10): String {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            val named = calls().filter { it.first == name }
            val seen = consumed[name] ?: 0
            if (named.size > seen) {
                consumed[name] = seen + 1
                return named[seen].second
            }
            Thread.sleep(20)
        }
        throw AssertionError("No $name call; the page got: ${calls().map { it.first }}")
    }

    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }
}
