package com.espressif.novahome

import android.media.AudioRecord
import kotlin.math.PI
import kotlin.math.cos
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The phone's microphone, hearing a tone of [toneHz], in place of the host's AudioRecord shadow:
 * that one answers a minimum buffer of 22050 bytes for float samples, which no device gives (it is
 * not a whole number of 4-byte frames) and AudioRecord itself refuses.
 */
@Implements(AudioRecord::class)
class Microphone {
    companion object {
        @Volatile
        var toneHz = 440.0

        @JvmStatic
        @Implementation
        fun native_get_min_buff_size(sampleRate: Int, channelCount: Int, audioFormat: Int): Int = 22048
    }

    private var sample = 0L

    @Implementation
    fun native_read_in_float_array(audioData: FloatArray, offsetInFloats: Int, sizeInFloats: Int, isBlocking: Boolean): Int {
        Thread.sleep(40)
        for (i in 0 until sizeInFloats) {
            audioData[offsetInFloats + i] = (0.5 * cos(2 * PI * toneHz * sample++ / 44100)).toFloat()
        }
        return sizeInFloats
    }
}
