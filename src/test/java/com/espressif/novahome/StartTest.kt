/*
 * Robolectric tests of the app's start. The first test checks several things on the main activity:
 * it loads the bundled page and shows a cover until the bridge's hideCover removes it. A back
 * press and the app info reach the page's callbacks, openBrowser starts a view intent, and finish
 * closes the activity. The second test only checks that the test activity shows its button.
 */
package com.espressif.novahome

import android.content.Intent
import android.view.View
import com.espressif.novahome.main.TestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class StartTest : AppTest() {
    @Test
    fun startLoadsThePageAndHandsItTheBridge() {
        assertEquals("file:///android_asset/index.html", app.webView.lastLoadedUrl)
        val cover = app.activity.findViewById<View>(com.espressif.novahome.res.R.id.cover)
        assertEquals(View.VISIBLE, cover.visibility)

        app.bridge.hideCover("")
        app.idle()
        assertEquals(View.GONE, cover.visibility)
        assertFalse(app.activity.findViewById<View>(com.espressif.novahome.res.R.id.image).isShown)

        app.activity.onBackPressed()
        assertEquals("{}", app.awaitText("onBackPressed"))
        assertEquals("Android", app.await("getAppInfoCallback").getString("os"))

        app.bridge.openBrowser("https://www.espressif.com")
        // nextStartedActivity takes the next intent the activity started and gives null if none
        // was started, so openBrowser must have started the intent by this point.
        val browser = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://www.espressif.com", browser.dataString)
        app.bridge.finish("")
        assertTrue(app.activity.isFinishing)
    }

    @Test
    fun testScreenOpens() {
        // setup() runs the activity through create, start and resume, so its views are attached
        // and isShown can be true.
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        assertTrue(activity.findViewById<View>(com.espressif.novahome.res.R.id.testBtn).isShown)
    }
}
