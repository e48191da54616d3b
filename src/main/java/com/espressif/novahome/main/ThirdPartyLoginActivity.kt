package com.espressif.novahome.main

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.espressif.novahome.eventbus.OAuthCodeEvent
import com.espressif.novahome.ext.androidext.setStatusBarLight
import com.espressif.novahome.res.BuildConfig
import com.espressif.novahome.res.databinding.ActivityThirdPartyLoginBinding
import org.greenrobot.eventbus.EventBus

/**
 * Receives the OAuth redirect URI and hands the extracted code to subscribers through EventBus.
 */
class ThirdPartyLoginActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "ThirdPartyLoginActivity"
    }

    private lateinit var mBinding : ActivityThirdPartyLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarLight()
        mBinding = ActivityThirdPartyLoginBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        val uri = intent.dataString
        Log.d(TAG, "onCreate: URI: $uri")

        // Strip the redirect prefix and separators to leave the bare OAuth code
        // replace() removes every occurrence anywhere in the string, not only a leading prefix.
        val code = uri?.replace(BuildConfig.OAUTH_REDIRECT_URL, "")
            ?.replace("?code=", "")
            ?.replace("#", "")
        // With no data URI nothing is posted, but the activity still finishes.
        if (code != null) {
            EventBus.getDefault().post(OAuthCodeEvent(code))
        }
        finish()
    }
}
