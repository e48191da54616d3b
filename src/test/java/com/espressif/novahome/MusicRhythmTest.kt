package com.espressif.novahome

import android.graphics.Color
import com.espressif.novahome.utils.Utils
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketTimeoutException
import java.util.Base64
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.Config

@Config(shadows = [RecordingWebView::class, Microphone::class])
class MusicRhythmTest : AppTest() {
    private lateinit var light: DatagramSocket

    @Before
    fun light() {
        Microphone.toneHz = 440.0
        // A 3 s timeout makes `packet()` return null instead of blocking when nothing arrives.
        light = DatagramSocket(8888, InetAddress.getByName("127.0.0.1")).apply { soTimeout = 3000 }
    }

    @After
    fun release() {
        // Stopping after each test keeps a sending thread from reaching the next test's socket on
        // the same port.
        app.bridge.stopMusicRhythm()
        light.close()
    }

    /** The next packet the light gets: its sequence id and [hue, saturation, brightness]. */
    private fun packet(): Pair<String, List<Int>>? {
        val buffer = ByteArray(1024)
        val packet = DatagramPacket(buffer, buffer.size)
        try {
            light.receive(packet)
        } catch (e: SocketTimeoutException) {
            return null
        }
        val data = JSONObject(String(buffer, 0, packet.length)).getString("music_data")
        val music = JSONObject(String(Base64.getDecoder().decode(data)))
        val hsb = music.getJSONArray("list").getJSONObject(0)
        return music.getString("id") to listOf(hsb.getInt("Hue"), hsb.getInt("Saturation"), hsb.getInt("Brightness"))
    }

    /** The colour of the first packet after [skip] packets, once the tone has been heard. */
    private fun settledColour(skip: Int = 2): List<Int> {
        // The first packets are dropped, since they may have been computed before the current tone
        // was heard.
        repeat(skip) { packet() }
        return packet()!!.second
    }

    @Test
    fun tonesOfDifferentPitchGiveDifferentHuesInTheLightsRange() {
        app.bridge.startMusicRhythm("""[{"address":"127.0.0.1","hRange":[100,200],"sRange":[0,50],"bRange":[10,90]}]""")
        val low = settledColour()
        // Saturation and brightness sit at the top of their ranges (50 and 90), and the hue falls
        // inside 100–200.
        assertEquals(listOf(107, 50, 90), low)
        Microphone.toneHz = 2000.0
        val high = settledColour()
        // The higher tone moves the hue from 107 to 133 within the same range.
        assertEquals(listOf(133, 50, 90), high)
    }

    @Test
    fun stopEndsThePacketsAndALightWithoutAddressStartsNothing() {
        app.bridge.startMusicRhythm("""[{"address":"127.0.0.1","hRange":[0,360],"sRange":[0,100],"bRange":[0,100]}]""")
        val (first, _) = packet()!!
        // Ids are hex strings that grow from one packet to the next.
        assertTrue(packet()!!.first.toInt(16) > first.toInt(16))
        app.bridge.stopMusicRhythm()
        Thread.sleep(300)
        light.soTimeout = 100
        // Packets already in flight when stop was called are drained with a short timeout.
        while (packet() != null) { }
        light.soTimeout = 1000
        assertNull(packet())

        // Without an address, nothing is sent to the light.
        app.bridge.startMusicRhythm("""[{"hRange":[0,360],"sRange":[0,100],"bRange":[0,100]}]""")
        assertNull(packet())
    }

    @Test
    fun frequencyColourAndVolumeRules() {
        assertEquals(Color.RED, Utils.getMusicRhythmColorForFrequency(-1F, 5000F))
        assertEquals(Color.MAGENTA, Utils.getMusicRhythmColorForFrequency(5000F, 5000F))
        assertEquals(Color.GREEN, Utils.getMusicRhythmColorForFrequency(2000F, 5000F))
        assertEquals(Color.argb(255, 255, 128, 0), Utils.getMusicRhythmColorForFrequency(500F, 5000F))

        val spectrum = FloatArray(1026).also { it[20] = 5F }
        // The peak at bin 20 of 1026 gives 20 × 44100 / 1026 / 2 ≈ 429.82 Hz.
        assertEquals(20 * 44100F / 1026 / 2, Utils.calcFrequency(spectrum), 0.01F)
        assertEquals(1.0, Utils.calcVolume(floatArrayOf(0.5F, -0.5F)), 0.0)
        // Amplitude ±0.5 must give exactly 1.0, and ±0.01 must give 10 × log10(1.01) ≈ 0.0432.
        assertEquals(Math.log10(1.01) * 10, Utils.calcVolume(floatArrayOf(0.01F, -0.01F)), 1e-6)
    }
}
