// Stand-in for the camera QR scanner library com.budiyev.android.codescanner (not served by any
// registry): the view that shows the camera preview. The camera is a stand-in (StandInCamera).
package com.budiyev.android.codescanner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class CodeScannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
