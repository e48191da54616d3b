/*
 * Links a user's accounts in two web view logins. The first login is an Alexa OAuth login. Its
 * redirect code goes to link, which trades it with a backend for Alexa access and refresh tokens.
 * The second login is a TelvaRia login. Its code is kept as authCode, and getEndpoint then uses
 * the Alexa token to fetch an API host. When a host arrives, the function form appears; its
 * buttons run enablement, status, removal and token refresh requests, and each shows the raw
 * response in a dialog. Requests run on Dispatchers.IO inside mainScope, and every view change is
 * posted back to Main.
 */
package com.espressif.novahome.main

import android.os.Bundle
import android.util.Log
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.espressif.novahome.ext.androidext.gone
import com.espressif.novahome.ext.androidext.visible
import com.espressif.novahome.res.databinding.ActivityAlexaLinkingBinding
import com.espressif.rainmaker.lib.http.HttpHelper
import com.espressif.rainmaker.lib.http.HttpMethod
import com.espressif.rainmaker.lib.http.HttpRequest
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.security.SecureRandom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject

class AlexaLinkingActivity : AppCompatActivity() {
    companion object {
        private const val TAG = "AlexaLinkingActivity"
    }

    private lateinit var mBinding: ActivityAlexaLinkingBinding
    /**
     * Owns every request coroutine and is cancelled in onDestroy. Because it is a MainScope, a
     * launch with no dispatcher runs on the main thread, which is why the code passes Main
     * explicitly for view work.
     */
    private val mainScope = MainScope()

    /**
     * These are filled in flow order: accessToken and refreshToken by link, authCode by the
     * TelvaRia redirect, and endpoint by getEndpoint.
     */
    private lateinit var accessToken: String
    private lateinit var refreshToken: String
    private lateinit var authCode: String
    private lateinit var endpoint: String

    /**
     * Each holds the state sent with the latest login of its flow. While a value is empty, no
     * redirect of that flow is accepted. A new login replaces the value, so a redirect carrying an
     * older state no longer matches.
     */
    private var alexaState: String = ""
    private var telvariaState: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityAlexaLinkingBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        initAlexaLoginWebView()
        initTelvaRiaLoginWebView()

        // HttpHelper.request returns its response directly, so each button moves the call off the
        // main thread. Nothing stops a second press from starting a parallel request.
        mBinding.enableSkillBtn.setOnClickListener {
            mainScope.launch(Dispatchers.IO) {
                enableSkill()
            }
        }
        mBinding.removeLinkingBtn.setOnClickListener {
            mainScope.launch(Dispatchers.IO) {
                removeLinking()
            }
        }
        mBinding.getLinkingStatusBtn.setOnClickListener {
            mainScope.launch(Dispatchers.IO) {
                getLinkingStatus()
            }
        }
        mBinding.refreshTokenBtn.setOnClickListener {
            mainScope.launch(Dispatchers.IO) {
                refreshToken()
            }
        }
        // Removal runs asynchronously with no callback. It clears session cookies so the login
        // pages do not silently reuse an earlier sign-in.
        CookieManager.getInstance().removeAllCookies(null)
        loginAlexa()
    }

    override fun onDestroy() {
        // Both WebViews are destroyed with the activity to release their resources, and the
        // requests still running are cancelled so that none shows a dialog on it.
        super.onDestroy()
        mainScope.cancel()
        mBinding.alexaLoginView.destroy()
        mBinding.telvariaLoginView.destroy()
    }

    private fun initAlexaLoginWebView() {
        mBinding.alexaLoginView.apply {
            // Passing true also deletes cached files on disk, not only the memory cache.
            clearCache(true)
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    Log.i(TAG, "shouldOverrideUrlLoading: ${request.url}")
                    // Catch the OAuth redirect and take the authorization code from it
                    request.url.let { url ->
                        if (url.scheme == "https" && url.host == "www.company.example" &&
                            alexaState.isNotEmpty() && url.getQueryParameter("state") == alexaState
                        ) {
                            url.getQueryParameter("code")?.let {
                                Log.i(TAG, "shouldOverrideUrlLoading: code = $it")
                                link(it)
                                return true
                            }
                        }
                    }
                    return super.shouldOverrideUrlLoading(view, request)
                }
            }
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    changeProgress(newProgress)
                }
            }
        }
    }

    private fun initTelvaRiaLoginWebView() {
        mBinding.telvariaLoginView.apply {
            // This view is wiped more fully than the Alexa one, including form data, back history
            // and remembered SSL decisions.
            clearFormData()
            clearCache(true)
            clearHistory()
            clearSslPreferences()

            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    Log.i(TAG, "shouldOverrideUrlLoading:TelvaRia ${request.url}")
                    // The same redirect URI serves both flows. Only the state value tells this
                    // TelvaRia redirect apart from the Alexa one.
                    request.url.let { url ->
                        if (url.scheme == "https" && url.host == "www.company.example" &&
                            telvariaState.isNotEmpty() && url.getQueryParameter("state") == telvariaState
                        ) {
                            url.getQueryParameter("code")?.let {
                                Log.i(TAG, "shouldOverrideUrlLoading:TelvaRia code = $it")
                                // The code is not exchanged here. It is kept so that enableSkill
                                // can pass it to the skill enablement as the account link code.
                                authCode = it
                                mainScope.launch(Dispatchers.IO) {
                                    getEndpoint()
                                }
                                return true
                            }
                        }
                    }
                    return super.shouldOverrideUrlLoading(view, request)
                }
            }
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    changeProgress(newProgress)
                }
            }
        }
    }

    /**
     * Both web views report into this one progress bar. Only one of them is visible at a time.
     */
    private fun changeProgress(progress: Int) {
        mBinding.progressBar.progress = progress
    }

    /**
     * Form encoding turns a space into '+' and escapes reserved characters. The result fits both
     * the query string in link and the form body in refreshToken.
     */
    private fun urlEncode(input: String): String {
        return URLEncoder.encode(input, "UTF-8")
    }

    /**
     * Gives 16 random bytes as 32 lowercase hex characters. A negative byte such as -1 formats as
     * "ff", so each byte always yields two digits. Hex needs no escaping, so callers insert the
     * value into URLs raw.
     */
    private fun newOAuthState(): String {
        val bytes = ByteArray(16)
        SecureRandom().nextBytes(bytes)
        return bytes.joinToString("") { "%02x".format(it) }
    }

    private fun loginAlexa() {
        Log.d(TAG, "loginAlexa")

        alexaState = newOAuthState()
        val startUrl =
            "https://www.amazon.com/ap/oa?client_id=YOUR_ALEXA_LOGIN_CLIENT_ID&scope=alexa::skills:account_linking&response_type=code&redirect_uri=https://www.company.example/&state=$alexaState"
        mBinding.alexaLoginView.loadUrl(startUrl)
    }

    private fun link(code: String) {
        Log.d(TAG, "link")

        // On success the body must be JSON with access_token and refresh_token. getString throws
        // JSONException if either key is absent.
        mainScope.launch(Dispatchers.IO) {
            val linkUrl =
                "https://api.company.example/dev/v1/link?code=${urlEncode(code)}"
            val linkRequest = HttpRequest(linkUrl)
            val linkHttpResponse = HttpHelper.request(HttpMethod.POST, linkRequest)
            Log.d(TAG, "link: ${linkHttpResponse.formatString()}")

            if (linkHttpResponse.isSuccess) {
                val responseJson =
                    JSONObject(linkHttpResponse.body!!.toString(StandardCharsets.UTF_8))
                accessToken = responseJson.getString("access_token")
                refreshToken = responseJson.getString("refresh_token")
                Log.i(TAG, "link: AccessToken received")

                // This runs on IO, so view changes are posted back to Main. The TelvaRia login
                // starts only after the Alexa tokens are set, because getEndpoint later reads
                // accessToken.
                mainScope.launch(Dispatchers.Main) {
                    mBinding.alexaLoginView.gone()
                    mBinding.telvariaLoginView.visible()

                    loginTelvaria()
                }
            } else {
                // On failure the flow stops here: the Alexa view stays shown and the TelvaRia
                // login never starts.
                mainScope.launch(Dispatchers.Main) {
                    AlertDialog.Builder(this@AlexaLinkingActivity)
                        .setMessage(linkHttpResponse.formatString())
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
                }
            }
        }
    }

    private fun getEndpoint() {
        Log.d(TAG, "getEndpoint")

        // The token sent here is the one set by link. The method runs on IO after the TelvaRia
        // redirect.
        val getEndpointUrl = "https://api.amazonalexa.com//v1/alexaApiEndpoint"
        val getEndpointRequest = HttpRequest(getEndpointUrl)
        getEndpointRequest.addHeaders(
            "Content-Type" to "application/json",
            "Authorization" to "Bearer $accessToken"
        )
        val getEndpointHttpResponse = HttpHelper.request(HttpMethod.GET, getEndpointRequest)
        if (getEndpointHttpResponse.isSuccess) {
            val responseJson =
                JSONObject(getEndpointHttpResponse.body!!.toString(StandardCharsets.UTF_8))
            val endpoints = responseJson.getJSONArray("endpoints")
            if (endpoints.length() > 0) {
                endpoint = endpoints.getString(0)
                Log.i(TAG, "getEndpoint: endpoint = $endpoint")

                // The function form is revealed only once endpoint is set, and both login views
                // are hidden.
                mainScope.launch(Dispatchers.Main) {
                    mBinding.funcForm.visible()
                    mBinding.telvariaLoginView.gone()
                    mBinding.alexaLoginView.gone()
                }
            }
        } else {
            mainScope.launch(Dispatchers.Main) {
                AlertDialog.Builder(this@AlexaLinkingActivity)
                    .setMessage(getEndpointHttpResponse.formatString())
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }
        }
    }

    private fun loginTelvaria() {
        Log.d(TAG, "loginTelvaria")

        // Each call gets a fresh state, so a redirect that belongs to the Alexa flow can never
        // match here.
        telvariaState = newOAuthState()
        val url =
            "https://auth.company.example/oauth2/authorize?response_type=code&client_id=YOUR_COGNITO_CLIENT_ID&redirect_uri=https://www.company.example/&state=$telvariaState&scope=aws.cognito.signin.user.admin"
        mBinding.telvariaLoginView.loadUrl(url)
    }

    /**
     * Reads lateinit properties, so it must run only after link, the TelvaRia redirect and
     * getEndpoint have set them. Otherwise the access throws UninitializedPropertyAccessException.
     */
    private fun enableSkill() {
        Log.d(TAG, "enableSkill")

        val enableSkillUrl =
            "https://$endpoint/v1/users/~current/skills/YOUR_ALEXA_SKILL_ID/enablement"
        val enableSkillRequest = HttpRequest(enableSkillUrl)
        enableSkillRequest.addHeaders(
            "Content-Type" to "application/json",
            "Authorization" to "Bearer $accessToken"
        )
        val enableSkillRequestBody =
            JSONObject().put("stage", "development")
                .put(
                    "accountLinkRequest",
                    JSONObject().put("redirectUri", "https://www.company.example/")
                        .put("authCode", authCode).put("type", "AUTH_CODE")
                ).toString()
        enableSkillRequest.body = enableSkillRequestBody.toByteArray(StandardCharsets.UTF_8)
        val enableSkillHttpResponse = HttpHelper.request(HttpMethod.POST, enableSkillRequest)
        Log.i(TAG, "enableSkill: resp: ${enableSkillHttpResponse.formatString()}")

        // The dialog shows the response whether it succeeded or failed, so a maintainer reads the
        // status from its text.
        mainScope.launch(Dispatchers.Main) {
            AlertDialog.Builder(this@AlexaLinkingActivity)
                .setMessage(enableSkillHttpResponse.formatString())
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }

    private fun removeLinking() {
        Log.d(TAG, "removeLinking")

        // This is the same URL as in enableSkill and getLinkingStatus. Only the method differs:
        // POST enables, GET reads and DELETE removes.
        val removeLinkingUrl =
            "https://$endpoint/v1/users/~current/skills/YOUR_ALEXA_SKILL_ID/enablement"
        val removeLinkingRequest = HttpRequest(removeLinkingUrl)
        // Unlike the other calls, only the Authorization header is added, because a DELETE here
        // carries no body.
        removeLinkingRequest.addHeader("Authorization", "Bearer $accessToken")
        val removeLinkingHttpResponse = HttpHelper.request(HttpMethod.DELETE, removeLinkingRequest)
        Log.i(TAG, "removeLinking: resp: ${removeLinkingHttpResponse.formatString()}")

        mainScope.launch(Dispatchers.Main) {
            AlertDialog.Builder(this@AlexaLinkingActivity)
                .setMessage(removeLinkingHttpResponse.formatString())
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }

    private fun getLinkingStatus() {
        Log.d(TAG, "getLinkingStatus")

        // Reads endpoint and accessToken, so the same precondition as enableSkill applies.
        val getLinkingStatusUrl =
            "https://$endpoint/v1/users/~current/skills/YOUR_ALEXA_SKILL_ID/enablement"
        val getLinkingStatusRequest = HttpRequest(getLinkingStatusUrl)
        getLinkingStatusRequest.addHeaders(
            "Content-Type" to "application/json",
            "Authorization" to "Bearer $accessToken"
        )
        val getLinkingStatusHttpResponse = HttpHelper.request(HttpMethod.GET, getLinkingStatusRequest)
        Log.d(TAG, "getLinkingStatus: ${getLinkingStatusHttpResponse.formatString()}")

        mainScope.launch(Dispatchers.Main) {
            AlertDialog.Builder(this@AlexaLinkingActivity)
                .setMessage(getLinkingStatusHttpResponse.formatString())
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }

    private fun refreshToken() {
        Log.d(TAG, "refreshToken")

        val refreshTokenUrl = "https://api.amazon.com/auth/o2/token"
        val refreshTokenRequest = HttpRequest(refreshTokenUrl)
        refreshTokenRequest.addHeader("Content-Type", "application/x-www-form-urlencoded")
        // Builds a form-encoded refresh_token grant from the refreshToken set by link. The
        // response is only shown in the dialog; accessToken is never replaced with it, so later
        // requests keep the token from link.
        refreshTokenRequest.body =
            ("grant_type=refresh_token" + "&client_id=${urlEncode("YOUR_ALEXA_SKILL_CLIENT_ID")}" + "&refresh_token=${
                urlEncode(
                    refreshToken
                )
            }" + "&client_secret=YOUR_ALEXA_SKILL_CLIENT_SECRET").toByteArray(
                StandardCharsets.UTF_8
            )
        val refreshTokenHttpResponse = HttpHelper.request(HttpMethod.POST, refreshTokenRequest)
        Log.i(TAG, "refreshToken: resp: ${refreshTokenHttpResponse.formatString()}")

        mainScope.launch(Dispatchers.Main) {
            AlertDialog.Builder(this@AlexaLinkingActivity)
                .setMessage(refreshTokenHttpResponse.formatString())
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }
}
