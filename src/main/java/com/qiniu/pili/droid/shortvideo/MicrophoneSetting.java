/*
 * Mutable holder for microphone capture values. It starts with the MIC audio source, 44100 Hz,
 * mono input and 16-bit PCM, all taken from Android's MediaRecorder and AudioFormat constants.
 */
package com.qiniu.pili.droid.shortvideo;

import android.media.AudioFormat;
import android.media.MediaRecorder;

/**
 * Microphone setting (saved in drafts as "PLMicrophoneSetting").
 */
public class MicrophoneSetting {
    /**
     * These are kept as raw ints rather than enums, so any int is accepted and stored as it is,
     * including ones that match no Android constant.
     */
    private int audioSource = MediaRecorder.AudioSource.MIC;
    private int sampleRate = 44100;
    private int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    private int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * The Bluetooth SCO, NSE and AEC flags start false by Java's default. Audio PTS optimize is
     * the only flag in this class that starts true.
     */
    private boolean bluetoothSCOEnabled;
    private boolean audioPtsOptimizeEnabled = true;
    private boolean NSEEnabled;
    private boolean AECEnabled;

    public int getAudioSource() { return audioSource; }

    public void setAudioSource(int audioSource) { this.audioSource = audioSource; }

    public int getSampleRate() { return sampleRate; }

    public void setSampleRate(int sampleRate) { this.sampleRate = sampleRate; }

    public int getChannelConfig() { return channelConfig; }

    public void setChannelConfig(int channelConfig) { this.channelConfig = channelConfig; }

    public int getAudioFormat() { return audioFormat; }

    public void setAudioFormat(int audioFormat) { this.audioFormat = audioFormat; }

    public boolean isBluetoothSCOEnabled() { return bluetoothSCOEnabled; }

    public void setBluetoothSCOEnabled(boolean enabled) { this.bluetoothSCOEnabled = enabled; }

    public boolean isAudioPtsOptimizeEnabled() { return audioPtsOptimizeEnabled; }

    public void setAudioPtsOptimizeEnabled(boolean enabled) { this.audioPtsOptimizeEnabled = enabled; }

    public boolean isNSEEnabled() { return NSEEnabled; }

    public void setNSEEnabled(boolean enabled) { this.NSEEnabled = enabled; }

    public boolean isAECEnabled() { return AECEnabled; }

    public void setAECEnabled(boolean enabled) { this.AECEnabled = enabled; }
}
