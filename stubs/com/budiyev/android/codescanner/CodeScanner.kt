// Stand-in for the camera QR scanner library com.budiyev.android.codescanner (not served by any
// registry): only the members the app and the provisioning stand-in call. Frames from the camera
// stand-in are decoded for real with ZXing.
package com.budiyev.android.codescanner

import android.content.Context
import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

fun interface DecodeCallback {
    fun onDecoded(result: Result)
}

class CodeScanner(context: Context, private val view: CodeScannerView) {
    @Volatile
    var decodeCallback: DecodeCallback? = null

    fun startPreview() {
        StandInCamera.previewing = this
    }

    fun stopPreview() {
        if (StandInCamera.previewing === this) {
            StandInCamera.previewing = null
        }
    }

    fun releaseResources() {
        stopPreview()
        decodeCallback = null
    }

    /** A frame from the camera: a frame without a QR code is passed over, as a live preview does. */
    internal fun onPreviewFrame(luminance: ByteArray, width: Int, height: Int) {
        val source = PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false)
        val result = try {
            QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source)))
        } catch (e: Exception) {
            return
        }
        decodeCallback?.onDecoded(result)
    }
}
