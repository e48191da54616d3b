package com.espressif.novahome

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.espressif.novahome.consts.RmConstants
import com.espressif.novahome.main.AlexaLinkingActivity
import com.espressif.novahome.main.NovaFcmService
import com.espressif.novahome.main.ThirdPartyLoginActivity
import com.espressif.rainmaker.lib.EspRainMakerApis
import com.espressif.rainmaker.lib.task.request.user.UserConfirmForgotPasswordTask
import com.espressif.rainmaker.lib.task.request.user.UserRequestForgotPasswordTask
import com.espressif.rainmaker.lib.task.request.user.UserLoginTask
import com.espressif.rainmaker.lib.task.request.user.UserLogoutTask
import com.espressif.rainmaker.lib.task.request.user.UserPushNotificationTask
import com.espressif.rainmaker.lib.task.result.user.UserLoginResult
import com.espressif.rainmaker.lib.task.result.user.UserPushNotificationResult
import com.google.firebase.messaging.RemoteMessage
import java.net.ServerSocket
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWebView

class CloudTest : AppTest() {
    /**
     * extra is pasted inside the JSON object, so any non-empty value must start with a comma.
     */
    private fun request(url: String, extra: String = "") =
        """{"url":"$url","method":"post","headers":{"X-Token":"t1"},"body":{"a":1}$extra}"""

    @Test
    fun pageRequestsGetJsonOrTextWithTheNodeIdPiggybacked() {
        StandInServer()
            .route("/json") { StandInServer.Reply(200, """{"ok":true}""") }
            .route("/text") { StandInServer.Reply(200, "plain words", "text/plain") }
            .use { server ->
                app.bridge.httpRequest(request("${server.url}/json", ""","callback":"jsonDone","nodeId":"n1""""))
                val json = app.await("jsonDone")
                assertEquals(200, json.getInt("code"))
                assertTrue(json.getJSONObject("body").getBoolean("ok"))
                assertEquals("n1", json.getString("nodeId"))
                val sent = server.requests.single()
                assertEquals("POST", sent.method)
                // The header the test sent as X-Token is looked up on the server side as X-token.
                assertEquals("t1", sent.headers["X-token"])
                assertEquals("""{"a":1}""", String(sent.body))

                // A text/plain body that is not JSON arrives in the page as a string rather than
                // as an object.
                app.bridge.httpRequest(request("${server.url}/text", ""","callback":"textDone""""))
                assertEquals("plain words", app.await("textDone").getString("body"))
            }
    }

    @Test
    fun errorsReachThePageAndNoCallbackNameMeansNoCall() {
        // The socket is closed as soon as its port is read, so nothing listens there and the
        // connection is refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        StandInServer().route("/missing") { StandInServer.Reply(404, """{"description":"no such node"}""") }.use { server ->
            app.bridge.httpRequest(request("${server.url}/missing", ""","callback":"done""""))
            val notFound = app.await("done")
            assertEquals(404, notFound.getInt("code"))
            assertEquals("no such node", notFound.getJSONObject("body").getString("description"))

            app.bridge.httpRequest(request("http://127.0.0.1:$closedPort/x", ""","callback":"done""""))
            // await consumes calls per name in order, so this second "done" is the refused
            // request, not the 404 again.
            val refused = app.await("done")
            // A request that could not be made at all comes back with code -1, and its message
            // holds the exception text.
            assertEquals(-1, refused.getInt("code"))
            assertTrue(refused.getString("message"), refused.getString("message").contains("Connection refused"))

            val before = app.calls().size
            app.bridge.httpRequest(request("${server.url}/missing"))
            // The second request to /missing proves the call was made, and the extra 300 ms gives
            // a callback time to arrive before the count is compared.
            while (server.requests.size < 2) Thread.sleep(10)
            Thread.sleep(300)
            assertEquals(before, app.calls().size)
        }
    }

    @Test
    fun cloudClientRunsTasksAgainstTheBaseUrlWithTypedResults() {
        StandInServer()
            .route("/v1/user/push_notification/mobile_platform_endpoint") { StandInServer.Reply(200, """{"status":"success"}""") }
            .route("/v1/login") { StandInServer.Reply(200, """{"accesstoken":"a1","refreshtoken":"r1"}""") }
            .route("/v1/logout") { StandInServer.Reply(401, "Unauthorized", "text/plain") }
            .route("/v1/forgotpassword") { StandInServer.Reply(200, """{"status":"success"}""") }
            .use { server ->
                EspRainMakerApis.init(server.url)
                // The cast checks that execute picks the typed result for this task type.
                val push = EspRainMakerApis.execute(UserPushNotificationTask("auth", "device-token")) as UserPushNotificationResult
                assertEquals("""{"status":"success"}""", push.bodyText)
                val sent = server.requests.last()
                assertEquals("auth", sent.headers["Authorization"])
                assertEquals("device-token", JSONObject(String(sent.body)).getString("mobile_device_token"))

                val login = EspRainMakerApis.execute(UserLoginTask("me", "pw")) as UserLoginResult
                assertEquals("a1", login.accessToken)
                // The login request carries no Authorization header.
                assertNull(server.requests.last().headers["Authorization"])

                val logout = EspRainMakerApis.execute(UserLogoutTask("auth", true))
                // The 401 body "Unauthorized" is not JSON, so execute returns the plain text
                // response with the status code intact.
                assertEquals(401, logout.code)
                assertEquals("Unauthorized", logout.bodyText)
                assertEquals("logout_all=true", server.requests.last().query)

                EspRainMakerApis.execute(UserRequestForgotPasswordTask("auth", "me"))
                // The request-forgot-password body must hold the user name and nothing else.
                assertEquals(setOf("user_name"), JSONObject(String(server.requests.last().body)).keys().asSequence().toSet())
                EspRainMakerApis.execute(UserConfirmForgotPasswordTask("auth", "me", "new-pw", "123456"))
                val confirm = JSONObject(String(server.requests.last().body))
                assertEquals("new-pw", confirm.getString("password"))
                assertEquals("123456", confirm.getString("verification_code"))
            }
    }

    @Test
    fun oauthLoginOpensTheProviderAndTheRedirectCodeReachesThePage() {
        app.bridge.oauthLogin("GitHub")
        // The GitHub provider starts an activity whose data is the full login URL. An unknown
        // provider name, checked next, starts nothing.
        assertEquals(RmConstants.oAuthGitHubUrl, shadowOf(app.activity).nextStartedActivity.dataString)
        assertTrue(RmConstants.oAuthGitHubUrl.contains("identity_provider=GitHub"))
        app.bridge.oauthLogin("twitter")
        assertNull(shadowOf(app.activity).nextStartedActivity)

        // A redirect with a code parameter is delivered the way the system would deliver it. The
        // login activity must pass the code to the page and then finish.
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse("telvaria://com.espressif.novahome/success?code=abc123#"))
        val login = Robolectric.buildActivity(ThirdPartyLoginActivity::class.java, redirect).setup().get()
        assertEquals("abc123", app.await("oauthLoginCallback").getString("code"))
        assertTrue(login.isFinishing)
    }

    @Test
    fun pushTokenWithoutPlayServicesAndReceivedMessagesReachThePage() {
        // Under the test runner there are no Play services, so the token request reports result
        // false and says the services are unavailable.
        app.bridge.deviceToken("""{"newToken":true}""")
        val token = app.await("deviceTokenCallback")
        assertFalse(token.getBoolean("result"))
        assertFalse(token.getBoolean("isGoogleServicesAvailable"))

        val service = Robolectric.buildService(NovaFcmService::class.java).create().get()
        // The message's data keys reach the page unchanged as a JSON object in
        // pushUserInfoCallback.
        service.onMessageReceived(RemoteMessage(android.os.Bundle().apply { putString("node_id", "n1"); putString("event", "alert") }))
        val push = app.await("pushUserInfoCallback")
        assertEquals("n1", push.getString("node_id"))
        assertEquals("alert", push.getString("event"))
    }

    /**
     * A minimal main-frame GET request, used to feed redirect URLs straight to the web view
     * client.
     */
    private class Redirect(private val uri: Uri) : WebResourceRequest {
        override fun getUrl() = uri
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun alexaLinkingTakesOnlyTheRedirectOfItsOwnLoginAndShowsAFailedStep() {
        val controller = Robolectric.buildActivity(AlexaLinkingActivity::class.java).setup()
        val activity = controller.get()
        val view = activity.findViewById<WebView>(com.espressif.novahome.res.R.id.alexaLoginView)
        val shadow = Shadow.extract<ShadowWebView>(view)
        // The login URL's state parameter must be 32 lowercase hex characters.
        val state = Uri.parse(shadow.lastLoadedUrl).getQueryParameter("state")!!
        assertTrue(state.matches(Regex("[0-9a-f]{32}")))

        val client = shadow.webViewClient
        // A redirect whose state differs is not taken over, and no dialog appears.
        assertFalse(client.shouldOverrideUrlLoading(view, Redirect(Uri.parse("https://www.company.example/?code=c1&state=other"))))
        assertNull(ShadowDialog.getLatestDialog())

        // A matching state is taken. The exchange that follows cannot reach its host, so the
        // dialog should show code -1 and the exception text.
        assertTrue(client.shouldOverrideUrlLoading(view, Redirect(Uri.parse("https://www.company.example/?code=c1&state=$state"))))
        val end = System.currentTimeMillis() + 10000
        // Idling the main looper lets the dialog posted by the background step appear; the loop
        // gives up after 10 seconds.
        while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            app.idle()
        }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertTrue(message, message.startsWith("-1 java.net.UnknownHostException: api.company.example"))

        // A step still running when the screen is closed shows nothing on it.
        client.shouldOverrideUrlLoading(view, Redirect(Uri.parse("https://www.company.example/?code=c2&state=$state")))
        controller.pause().stop().destroy()
        // The wait lets the background step finish before the main looper runs whatever it posted.
        Thread.sleep(1500)
        app.idle()
        // The same first dialog is still the latest one, so closing the screen kept the second
        // step from showing anything.
        assertSame(dialog, ShadowDialog.getLatestDialog())
    }
}
