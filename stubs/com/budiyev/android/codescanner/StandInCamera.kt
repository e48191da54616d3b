// Stand-in for the phone's camera (a device), part of the com.budiyev.android.codescanner stand-in:
// whoever plays the camera shows it a grey-scale frame, which goes to the scanner in preview.
package com.budiyev.android.codescanner

object StandInCamera {
    @Volatile
    internal var previewing: CodeScanner? = null

    /** Shows one frame of [width] x [height] luminance bytes; false when nothing is previewing. */
    fun show(luminance: ByteArray, width: Int, height: Int): Boolean {
        val scanner = previewing ?: return false
        scanner.onPreviewFrame(luminance, width, height)
        return true
    }
}
