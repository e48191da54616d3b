package com.espressif.novahome

import android.webkit.ValueCallback
import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

/**
 * The host's WebView runs no script: this shadow keeps every script the app evaluates, in order.
 */
@Implements(WebView::class)
class RecordingWebView : ShadowWebView() {
    val scripts = java.util.Collections.synchronizedList(mutableListOf<String>())

    @Implementation
    override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
        scripts.add(script)
        super.evaluateJavascript(script, callback)
    }
}
