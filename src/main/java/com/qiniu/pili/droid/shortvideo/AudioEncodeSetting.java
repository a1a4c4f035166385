/*
 * Plain holder of audio encoder values, read and written through getters and setters that store
 * whatever they are given without checks. Defaults are a 44100 sample rate, one channel, a bitrate
 * field also set to 44100, and the hardware codec turned on.
 */
package com.qiniu.pili.droid.shortvideo;

/**
 * Audio encode setting (saved in drafts as "PLAudioEncodeSetting").
 */
public class AudioEncodeSetting {
    private int sampleRate = 44100;
    private int channels = 1;
    private int bitrate = 44100;
    private boolean HWCodecEnabled = true;

    public int getSampleRate() { return sampleRate; }

    public void setSampleRate(int sampleRate) { this.sampleRate = sampleRate; }

    public int getChannels() { return channels; }

    public void setChannels(int channels) { this.channels = channels; }

    public int getBitrate() { return bitrate; }

    public void setBitrate(int bitrate) { this.bitrate = bitrate; }

    public boolean isHWCodecEnabled() { return HWCodecEnabled; }

    public void setHWCodecEnabled(boolean enabled) { this.HWCodecEnabled = enabled; }
}
