/*
 * Trims one source file into trimedPath using a TrimCore. A MediaInfoReader on the same source
 * backs the deprecated duration, frame-extraction and frame-count getters. Construction logs
 * trim_init. trim passes times, mode and listener to the core, then logs the trimmed duration and
 * trim_video.
 */
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import com.qiniu.pili.droid.shortvideo.core.Analytics;
import com.qiniu.pili.droid.shortvideo.core.TrimCore;

public class VideoTrimmer {
    private MediaInfoReader clipInfo;
    private TrimCore trimmer;

    /**
     * @param context    The android context.
     * @param sourcePath The path of the source video.
     * @param trimedPath The path of the trimmed video.
     */
    public VideoTrimmer(Context context, String sourcePath, String trimedPath) {
        clipInfo = new MediaInfoReader(sourcePath);
        trimmer = new TrimCore(context, sourcePath, trimedPath);
        // Logged once per instance, after both the reader and the core have been built.
        Analytics.getInstance().record(Analytics.AnalyticsEvent.trim_init);
    }

    public void release() {
        trimmer.release();
    }

    /**
     * Releases the reader before resetting the core; release frees only the core.
     */
    public void reset() {
        clipInfo.release();
        trimmer.reset();
    }

    @Deprecated
    public long getDuration() {
        return clipInfo.getDuration();
    }

    /**
     * The index-based and time-based frame getters pass the key flag to the reader unchanged. The
     * scaled forms add the target size.
     */
    @Deprecated
    public VideoFrame getFrameAt(int index, boolean key) {
        return clipInfo.extractFrame(index, key);
    }

    @Deprecated
    public VideoFrame getScaledFrame(int index, boolean key, int targetWidth, int targetHeight) {
        return clipInfo.extractScaledFrame(index, key, targetWidth, targetHeight);
    }

    @Deprecated
    public VideoFrame getFrameAtTime(long time, boolean key) {
        return clipInfo.extractFrameAt(time, key);
    }

    @Deprecated
    public VideoFrame getScaledFrameAtTime(long time, boolean key, int targetWidth, int targetHeight) {
        return clipInfo.extractScaledFrameAt(time, key, targetWidth, targetHeight);
    }

    @Deprecated
    public int getThumbnailCount(boolean key) {
        return clipInfo.getFrameCount(key);
    }

    /**
     * Set the video playback speed.
     *
     * @param speed The playback speed.
     */
    public void setPlaybackSpeed(double speed) {
        trimmer.setPlaybackSpeed(speed);
    }

    /**
     * Analytics are logged after the core call, with the trimmed-duration value first and then the
     * trim_video event. This is the reverse of the event-then-value order used elsewhere.
     */
    public void trim(long startTime, long endTime, TrimMode trimMode,
                     EditCallback trimListener) {
        trimmer.trim(startTime, endTime, trimMode, trimListener);
        Analytics.getInstance().recordValue(trimmer.getTrimmedDuration());
        Analytics.getInstance().record(Analytics.AnalyticsEvent.trim_video);
    }

    /**
     * Trim the video in {@link TrimMode#ACCURATE} mode.
     */
    public void trimAccurate(long startTime, long endTime, EditCallback trimListener) {
        trim(startTime, endTime, TrimMode.ACCURATE, trimListener);
    }

    /**
     * Passed to the core unchanged. Within this class only trimAccurate picks a mode, and it
     * always picks ACCURATE.
     */
    public enum TrimMode {
        FAST, ACCURATE;
    }
}
