/*
 * Activity with three buttons that asks for RECORD_AUDIO at creation. It also carries helpers that
 * register the Firebase messaging token with the RainMaker API, open an authorization URL in an
 * external viewer and URL-encode strings.
 */
package com.espressif.novahome.main

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.espressif.novahome.ext.androidext.requestPermission
import com.espressif.novahome.ext.androidext.setStatusBarLight
import com.espressif.novahome.res.databinding.ActivityTestBinding
import com.espressif.rainmaker.lib.EspRainMakerApis
import com.espressif.rainmaker.lib.task.request.user.UserPushNotificationTask
import com.espressif.rainmaker.lib.task.result.user.UserPushNotificationResult
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import java.net.URLEncoder
import java.util.UUID
import kotlin.concurrent.thread

class TestActivity : AppCompatActivity() {
    companion object {
        private const val TAG = "TestActivity"
    }

    private lateinit var mBinding: ActivityTestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarLight()
        mBinding = ActivityTestBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        requestPermission(Manifest.permission.RECORD_AUDIO, 0x01)

        mBinding.startBtn.setOnClickListener {
        }
        mBinding.stopBtn.setOnClickListener {
        }
        mBinding.testBtn.setOnClickListener {
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Returns silently when fetching the token fails. A successful token is sent in a
     * UserPushNotificationTask on a new thread, so the API call does not block the completion
     * listener, which Task runs on the main thread by default.
     */
    private fun pushNotificationToken() {
        Firebase.messaging.token.addOnCompleteListener { task ->
            Log.d(TAG, "onCreate: task ${task.isSuccessful} , ${if (task.isSuccessful) task.result else null}")
            if (!task.isSuccessful) {
                return@addOnCompleteListener
            }
            thread {
                val token = task.result
                // Throws IllegalArgumentException on the worker thread if the token is null.
                requireNotNull(token)
                val request = UserPushNotificationTask("auth token", token)
                val result = EspRainMakerApis.execute(request)
                // The cast assumes execute returns a UserPushNotificationResult for this request.
                val pushRsp = result as UserPushNotificationResult
                Log.d(TAG, "pushNotificationToken: Push resp: ${pushRsp.bodyText}")
            }
        }
    }

    /**
     * Builds a fixed OAuth authorization URL with response_type=code and hands it to whichever app
     * handles ACTION_VIEW for https links. startActivity throws ActivityNotFoundException if no
     * app can view it.
     */
    private fun startAlexaApp() {
        val state = UUID.randomUUID().toString().substring(0, 8)
        val alexaAuthUrl =
            "https://www.amazon.com/ap/oa?client_id=amzn1.application-oa2-client" +
                ".YOUR_CLIENT_ID" +
                "&scope=alexa::skills:account_linking" +
                "&response_type=code" +
                "&redirect_uri=https://www.redirect.example/" +
                "&state=temp"
        // Open the authorization URL in an external viewer
        Log.i(TAG, "startAlexaApp: Url: $alexaAuthUrl")
        val uri = Uri.parse(alexaAuthUrl)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    }

    /**
     * Form encoding: for example, "a b&c" becomes "a+b%26c".
     */
    private fun urlEncode(data: String): String =
        URLEncoder.encode(data, "UTF-8")
}
