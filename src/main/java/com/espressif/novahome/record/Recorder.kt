/*
 * Captures microphone audio as float PCM at 44.1 kHz on a background thread and passes a copy of
 * each buffer to an optional callback. start() first stops any running session, then builds a new
 * AudioRecord and its own run flag and hands both to a RecordingRunnable thread. stop() releases
 * the recorder and clears that flag, which ends the thread's loop.
 */
package com.espressif.novahome.record

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.util.Log
import com.paramsen.noise.Noise
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

object Recorder {
    private const val AUDIO_FORMAT = AudioFormat.ENCODING_PCM_FLOAT
    private const val CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_DEFAULT

    private const val TAG = "Recorder"

    const val SAMPLE_RATE_IN_HZ = 44100

    /**
     * The minimum size AudioRecord reports for these settings; it also sets the float count of
     * each read and the size of noise.
     */
    private val bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE_IN_HZ, CHANNEL_CONFIG, AUDIO_FORMAT)

    val noise: Noise = Noise.real(bufferSize)

    private val mLock = ReentrantLock()
    private var mRecord: AudioRecord? = null
    private var mRun: AtomicBoolean? = null

    fun start(callback: RecorderCallback? = null) {
        mLock.withLock {
            // ReentrantLock lets stop() take the same lock again on this thread, so this call
            // cannot deadlock.
            stop()

            @SuppressLint("MissingPermission")
            val record = AudioRecord(
                MediaRecorder.AudioSource.MIC,
                SAMPLE_RATE_IN_HZ, CHANNEL_CONFIG, AUDIO_FORMAT, bufferSize
            )
            mRecord = record

            // Each session gets a fresh flag, so a thread left over from an earlier session keeps
            // seeing its own flag, which stop() set to false.
            val run = AtomicBoolean(true)
            mRun = run

            Thread(RecordingRunnable(record, run, callback)).start()
        }
    }

    fun stop() {
        mLock.withLock {
            if (mRecord != null) {
                mRecord?.release()
                mRun?.set(false)
            }

            mRun = null
            mRecord = null
        }
    }

    private class RecordingRunnable(
        private val record: AudioRecord,
        private val run: AtomicBoolean,
        private val callback: RecorderCallback?
    ): Runnable {
        override fun run() {
            try {
                val samples = FloatArray(bufferSize)

                record.startRecording()

                while (run.get()) {
                    val read = record.read(samples, 0, bufferSize, AudioRecord.READ_BLOCKING)
                    // Zero or a negative error code ends the loop, and the recorder is then
                    // released.
                    if (read <= 0) {
                        Log.w(TAG, "recording: read: $read")
                        break
                    }

                    // Copied because samples is overwritten by the next read.
                    callback?.onRecord(samples.copyOf())
                }

                record.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
