/*
 * Mutable holder for video encoder values: preferred size, fps, bitrate, keyframe interval,
 * bitrate and profile modes, a size level, hardware codec, metadata rotation, constant frame rate,
 * fill mode and mute. Every setter stores its argument unchecked. The nested ProgressListener and
 * TranscodeListener interfaces let callers receive transcode progress and the finished file's
 * path.
 */
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

/**
 * Video encode setting (saved in drafts as "PLVideoEncodeSetting").
 */
public class VideoEncodeSetting {
    public enum BitrateMode { QUALITY_PRIORITY, BITRATE_PRIORITY, CONSTANT_QUALITY_PRIORITY }

    public enum ProfileMode { BASELINE, MAIN, HIGH }

    /**
     * The level is kept only as an enum value. Nothing in this class maps it to pixels, and it is
     * set separately from the preferred width and height.
     */
    public enum EncodingSizeLevel {
        VIDEO_ENCODING_SIZE_LEVEL_240P_1, VIDEO_ENCODING_SIZE_LEVEL_480P_1, VIDEO_ENCODING_SIZE_LEVEL_720P_1,
        VIDEO_ENCODING_SIZE_LEVEL_1080P_1
    }

    /**
     * Width and height both start at 0 and can only be changed together through
     * setPreferredEncodingSize. There is no setter for either one alone.
     */
    private int preferredEncodingWidth;
    private int preferredEncodingHeight;
    private int encodingFps = 30;
    /**
     * 1000 * 1000 gives a default bitrate of 1000000.
     */
    private int encodingBitrate = 1000 * 1000;
    /**
     * The default of 30 matches the default encodingFps of 30, but changing one does not change
     * the other.
     */
    private int IFrameInterval = 30;
    private BitrateMode bitrateMode = BitrateMode.QUALITY_PRIORITY;
    private ProfileMode profileMode = ProfileMode.BASELINE;
    private EncodingSizeLevel encodingSizeLevel = EncodingSizeLevel.VIDEO_ENCODING_SIZE_LEVEL_480P_1;
    private boolean HWCodecEnabled = true;
    private int rotationInMetadata;
    private boolean constFrameRateEnabled;
    /**
     * The default here is FIT, unlike RecordSetting, which defaults to FULL.
     */
    private FillMode displayMode = FillMode.FIT;

    public VideoEncodeSetting(Context context) {
    }

    public void setPreferredEncodingSize(int width, int height) {
        preferredEncodingWidth = width;
        preferredEncodingHeight = height;
    }

    public int getPreferredEncodingWidth() { return preferredEncodingWidth; }

    public int getPreferredEncodingHeight() { return preferredEncodingHeight; }

    public int getEncodingFps() { return encodingFps; }

    public void setEncodingFps(int encodingFps) { this.encodingFps = encodingFps; }

    public int getEncodingBitrate() { return encodingBitrate; }

    public void setEncodingBitrate(int encodingBitrate) { this.encodingBitrate = encodingBitrate; }

    public int getIFrameInterval() { return IFrameInterval; }

    public void setIFrameInterval(int interval) { this.IFrameInterval = interval; }

    public BitrateMode getBitrateMode() { return bitrateMode; }

    public void setBitrateMode(BitrateMode bitrateMode) { this.bitrateMode = bitrateMode; }

    public ProfileMode getProfileMode() { return profileMode; }

    public void setProfileMode(ProfileMode profileMode) { this.profileMode = profileMode; }

    public EncodingSizeLevel getEncodingSizeLevel() { return encodingSizeLevel; }

    public void setEncodingSizeLevel(EncodingSizeLevel level) { this.encodingSizeLevel = level; }

    public boolean isHWCodecEnabled() { return HWCodecEnabled; }

    public void setHWCodecEnabled(boolean enabled) { this.HWCodecEnabled = enabled; }

    public int getRotationInMetadata() { return rotationInMetadata; }

    public void setRotationInMetadata(int rotation) { this.rotationInMetadata = rotation; }

    public boolean isConstFrameRateEnabled() { return constFrameRateEnabled; }

    public void setConstFrameRateEnabled(boolean enabled) { this.constFrameRateEnabled = enabled; }

    public FillMode getDisplayMode() { return displayMode; }

    public void setDisplayMode(FillMode displayMode) { this.displayMode = displayMode; }

    /**
     * The field starts false and is independent of RecordOptions.muted. Setting one does not
     * change the other.
     */
    private boolean muted;

    public boolean isMuted() { return muted; }

    public void setMuted(boolean muted) { this.muted = muted; }

    /** Progress of a transcode, 0..1. */
    public interface ProgressListener {
        void onProgress(float percentage);
    }

    /** Told the file a transcode wrote. */
    public interface TranscodeListener {
        void onTranscoded(String path);
    }
}
