/*
 * Turns float audio buffers into a dominant frequency and a 0..1 volume, and maps a frequency onto
 * a red-to-magenta colour gradient.
 */
package com.espressif.novahome.utils

import android.graphics.Color
import androidx.annotation.ColorInt
import com.espressif.novahome.record.Recorder
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.min
import kotlin.math.roundToInt

object Utils {
    private val MusicRhythmColors =
        intArrayOf(Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA)

    private fun ave(s: Int, d: Int, p: Float): Int {
        return s + ((d - s) * p).roundToInt()
    }

    @ColorInt
    fun getMusicRhythmColorForFrequency(frequency: Float, maxFrequency: Float): Int {
        return when {
            frequency < 0 -> MusicRhythmColors.first()
            frequency >= maxFrequency -> MusicRhythmColors.last()
            else -> {
                // Example: frequency at half of maxFrequency gives position 2.5, so GREEN blends
                // half-way to CYAN, giving blue 0 + (255 * 0.5).roundToInt() = 128.
                val percent = frequency / maxFrequency
                val position = percent * (MusicRhythmColors.size - 1)
                val startIndex = floor(position).toInt()
                val startColor = MusicRhythmColors[startIndex]
                val endColor = MusicRhythmColors[startIndex + 1]
                val a = ave(Color.alpha(startColor), Color.alpha(endColor), position - startIndex)
                val r = ave(Color.red(startColor), Color.red(endColor), position - startIndex)
                val g = ave(Color.green(startColor), Color.green(endColor), position - startIndex)
                val b = ave(Color.blue(startColor), Color.blue(endColor), position - startIndex)
                Color.argb(a, r, g, b)
            }
        }
    }

    fun calcFrequency(data: FloatArray): Float {
        // Float.MIN_VALUE is the smallest positive float, so if no element is above it, index
        // stays -1 and the result is negative.
        var max = Float.MIN_VALUE
        var index = -1
        for (i in data.indices) {
            if (data[i] > max) {
                max = data[i]
                index = i
            }
        }

        // Example: peak at index 10 of 1024 values gives 10 * 44100 / 1024 / 2 ≈ 215.3.
        return index.toFloat() * Recorder.SAMPLE_RATE_IN_HZ / data.size / 2
    }

    fun calcVolume(data: FloatArray): Double {
        var volume = 0.0
        for (d in data) {
            volume += abs(d)
        }
        volume /= data.size
        // Mean absolute level on a log scale, capped at 1: a mean of 0.1 gives 10 * log10(1.1) ≈
        // 0.41.
        return min(log10(1 + volume) * 10, 1.0)
    }
}
