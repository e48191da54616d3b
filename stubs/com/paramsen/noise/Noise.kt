// Stand-in for the FFT library com.paramsen.noise (not served by any registry): only the members
// the app calls. The transform itself is handed on to JTransforms.
package com.paramsen.noise

import org.jtransforms.fft.FloatFFT_1D

class Noise private constructor(private val size: Int) {
    private val transform = FloatFFT_1D(size.toLong())

    /**
     * Real forward FFT of the first [size] samples of [input] into [output], which holds
     * size + 2 floats: the real and imaginary parts of bins 0 to size / 2, interleaved.
     */
    fun fft(input: FloatArray, output: FloatArray): FloatArray {
        val full = FloatArray(2 * size)
        input.copyInto(full, 0, 0, size)
        transform.realForwardFull(full)
        full.copyInto(output, 0, 0, size + 2)
        return output
    }

    companion object {
        @JvmStatic
        fun real(size: Int): Noise = Noise(size)
    }
}
