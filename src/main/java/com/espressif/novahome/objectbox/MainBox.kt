/*
 * Holds the app's one ObjectBox BoxStore; init must run before boxStore is read, or the lateinit
 * property throws.
 */
package com.espressif.novahome.objectbox

import android.content.Context
import com.espressif.novahome.objectbox.entity.MyObjectBox
import io.objectbox.BoxStore

object MainBox {
    private lateinit var mBoxStore: BoxStore

    fun init(context: Context) {
        mBoxStore =
            MyObjectBox.builder().androidContext(context).build()
    }

    val boxStore: BoxStore get() = mBoxStore

}
