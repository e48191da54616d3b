/*
 * Runs QR-based device discovery through the provisioning library. Once a code is read, it plays a
 * sound and swaps the camera view for a bundled HTML progress page. When the device is found, the
 * ESPDevice is stored in MainApp's cache under KEY_DEVICE and the activity finishes with
 * RESULT_OK, so the caller must fetch it from the cache. A failure finishes with RESULT_CANCELED.
 * mSearching blocks Back between scan and result. The scanner preview follows onStart and onStop,
 * and all resources are released in onDestroy.
 */
package com.espressif.novahome.main

import android.bluetooth.BluetoothAdapter
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.LocaleListCompat
import com.budiyev.android.codescanner.CodeScanner
import com.espressif.espbox.R
import com.espressif.novahome.ext.androidext.gone
import com.espressif.novahome.ext.androidext.isLocationDisabled
import com.espressif.novahome.ext.androidext.visible
import com.espressif.novahome.res.databinding.ActivityScanQrBinding
import com.espressif.provisioning.ESPDevice
import com.espressif.provisioning.ESPProvisionManager
import com.espressif.provisioning.listeners.QRCodeScanListener
import java.lang.ref.WeakReference

class ScanQRActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "ScanQRActivity"

        /**
         * Cache key under which the detected ESPDevice is left for the calling screen.
         */
        const val KEY_DEVICE = "scan_qr_device"

        /**
         * Picked by the first default locale's language: zh-CN or zh-TW give "zh" and load the
         * Chinese page, and any other language loads this one.
         */
        private const val ProgressUrl = "file:///android_asset/static/qr.html"
        private const val ProgressUrlZh = "file:///android_asset/static/qr-zh.html"
    }

    private lateinit var mBinding: ActivityScanQrBinding
    private lateinit var mCodeScanner: CodeScanner
    private lateinit var mMediaPlayer: MediaPlayer

    /**
     * Written by the scan listener callbacks, which hand UI work to runOnUiThread, and read by
     * onBackPressed on the main thread.
     */
    @Volatile
    private var mSearching = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        mMediaPlayer = MediaPlayer.create(this, R.raw.di)
        mBinding = ActivityScanQrBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.progressView.gone()
        mBinding.progressView.settings.javaScriptEnabled = true
        // The page sees this object as TelvaRia. JsInterface holds the activity weakly, so the
        // page cannot keep it alive.
        mBinding.progressView.addJavascriptInterface(JsInterface(this), "TelvaRia")
        val url = if (LocaleListCompat.getDefault().get(0).language
                .lowercase() == "zh"
        ) ProgressUrlZh else ProgressUrl
        mBinding.progressView.loadUrl(url)
        // Must exist before preparePreview, which passes it to scanQRCode.
        mCodeScanner = CodeScanner(this, mBinding.scannerView)
        preparePreview()
    }

    override fun onStart() {
        super.onStart()
        mCodeScanner.startPreview()
    }

    override fun onStop() {
        super.onStop()
        mCodeScanner.stopPreview()
    }

    override fun onDestroy() {
        super.onDestroy()
        mCodeScanner.releaseResources()
        mBinding.progressView.destroy()
        mMediaPlayer.release()
    }

    /**
     * Back is ignored while a device search is in progress; deviceDetected and onFailure clear the
     * flag.
     */
    override fun onBackPressed() {
        if (mSearching) {
            return
        }
        super.onBackPressed()
    }

    /**
     * Requires location enabled on API 28 and later and Bluetooth enabled; if either is off, it
     * only logs and returns, and no QR scan is started.
     */
    private fun preparePreview() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && isLocationDisabled()) {
            Log.w(TAG, "scanDeviceQRCode: LocationDisabled")
            return
        }
        if (BluetoothAdapter.getDefaultAdapter().isEnabled.not()) {
            Log.w(TAG, "scanDeviceQRCode: BluetoothDisabled")
            return
        }

        val provisionManager: ESPProvisionManager =
            ESPProvisionManager.getInstance(applicationContext)
        provisionManager.scanQRCode(mCodeScanner, object : QRCodeScanListener {
            // Sets mSearching before showing the progress page, so Back is blocked from the moment
            // a code is read.
            override fun qrCodeScanned() {
                Log.v(TAG, "scanQRCode qrCodeScanned")
                mSearching = true
                mMediaPlayer.start()
                runOnUiThread {
                    mBinding.progressView.visible()
                    mBinding.scannerView.gone()
                }
            }

            override fun deviceDetected(espDevice: ESPDevice) {
                Log.d(TAG, "scanQRCode deviceDetected: ")
                mSearching = false
                runOnUiThread {
                    // The device is cached before finish(), so the caller's result handler can
                    // already find it under KEY_DEVICE.
                    MainApp.getInstance().putCache(KEY_DEVICE, espDevice)
                    setResult(RESULT_OK)
                    finish()
                }
            }

            override fun onFailure(exception: Exception) {
                Log.w(TAG, "scanQRCode onFailure: ", exception)
                mSearching = false
                runOnUiThread {
                    setResult(RESULT_CANCELED)
                    finish()
                }
            }
        })
    }

    /**
     * The page calls finish() on the injected object to close the activity.
     */
    class JsInterface(activity: AppCompatActivity) {
        val ref = WeakReference(activity)

        @Keep
        @JavascriptInterface
        fun finish() {
            // No-op if the activity has already been garbage collected.
            ref.get()?.finish()
        }
    }
}
