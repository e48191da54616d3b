/*
 * Receives recorded data as an array of float values.
 */
package com.espressif.novahome.record;

public interface RecorderCallback {
    public void onRecord(float[] data);
}
