/*
 * Combines a MediaInfoReader and a TranscodeCore opened on the same source path. The deprecated
 * getters read metadata from the reader, while settings and operations go to the core.
 * rotateVideo, reverseVideo, transcodeVideo and reverseClip log the core's total duration before
 * starting and return the core's result. clipVideo logs only an event, and extractSegment logs
 * nothing.
 */
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import com.qiniu.pili.droid.shortvideo.core.Analytics;
import com.qiniu.pili.droid.shortvideo.core.TranscodeCore;

public class VideoTranscoder {
    /**
     * Read only by the deprecated getters; no operation consults it.
     */
    private MediaInfoReader clipInfo;
    private TranscodeCore transcoder;

    public VideoTranscoder(Context context, String sourcePath, String transcodePath) {
        clipInfo = new MediaInfoReader(sourcePath);
        transcoder = new TranscodeCore(context, sourcePath, transcodePath);
    }

    public void release() {
        transcoder.release();
    }

    @Deprecated
    public int getWidth() {
        return clipInfo.getWidth();
    }

    @Deprecated
    public long getDuration() {
        return clipInfo.getDuration();
    }

    @Deprecated
    public int getRotation() {
        return clipInfo.getRotation();
    }

    /**
     * Passes true as the reader's flag. VideoTrimmer.getThumbnailCount exposes that flag to
     * callers instead.
     */
    @Deprecated
    public int getFrameCount() {
        return clipInfo.getFrameCount(true);
    }

    /**
     * Set the transcoding progress listener.
     *
     * @param progressListener The listener.
     */
    public void setProgressListener(VideoEncodeSetting.ProgressListener progressListener) {
        transcoder.setProgressListener(progressListener);
    }

    /**
     * Clip video.
     *
     * @param targetWidth  The target width.
     * @param targetHeight The target height.
     */
    public void clipVideo(int targetWidth, int targetHeight, int offsetX, int offsetY) {
        // The offsets are forwarded with the target size, and the event is logged after the core
        // call without any duration value.
        transcoder.clipVideo(targetWidth, targetHeight, offsetX, offsetY);
        Analytics.getInstance().record(Analytics.AnalyticsEvent.transcode_clip_video);
    }

    public void setOutputConfig(FillMode fillMode) {
        transcoder.setOutputConfig(fillMode);
    }

    /**
     * Mute audio when transcoding.
     *
     * @param mute mute or not.
     */
    public void setAudioMuted(boolean mute) {
        transcoder.setAudioMuted(mute);
    }

    public void setBitrate(int bitrate) {
        transcoder.setBitrate(bitrate);
    }

    /**
     * Forwarded with times unscaled and no analytics, unlike setTimeRange, which multiplies by
     * 1000.
     */
    public void extractSegment(String outputPath, long startTime, long endTime, boolean videoOnly) {
        transcoder.extractSegment(outputPath, startTime, endTime, videoOnly);
    }

    /**
     * Set the listener for transcoding complete event.
     *
     * @param transcodeListener The listener for transcoding complete event.
     */
    public void setTranscodeListener(VideoEncodeSetting.TranscodeListener transcodeListener) {
        transcoder.setTranscodeListener(transcodeListener);
    }

    /**
     * Set the video time range of the source file that you want to transcode.
     *
     * @param startTime the start time.
     * @param endTime   the end time.
     */
    public void setTimeRange(long startTime, long endTime) {
        // The core receives values 1000 times larger than given: startTime 1500 becomes 1,500,000.
        transcoder.setTimeRange(startTime * 1000, endTime * 1000);
    }

    /**
     * Set watermark
     *
     * @param watermark The Watermark instance that you want to add on the output file
     *                  when transcoding.
     */
    public void setWatermark(WatermarkSetting watermark) {
        transcoder.setWatermark(watermark);
    }

    public boolean rotateVideo(int targetWidth, int targetHeight, int rotatedWidth, int rotatedHeight,
                               EditCallback callback) {
        // Both the event and the duration are logged before rotating, so they are recorded even
        // when rotateVideo returns false.
        Analytics.getInstance().record(Analytics.AnalyticsEvent.transcode_rotate);
        Analytics.getInstance().recordValue(transcoder.getTotalDuration());
        return transcoder.rotateVideo(targetWidth, targetHeight, rotatedWidth, rotatedHeight, callback);
    }

    public boolean reverseVideo(int targetWidth, int targetHeight, int reversedWidth,
                                int reversedHeight, boolean shouldApplyEffect, EditCallback callback) {
        // The reverse_video event is logged only when an effect is applied. The total duration is
        // logged for every call.
        if (shouldApplyEffect) {
            Analytics.getInstance().record(Analytics.AnalyticsEvent.reverse_video);
        }
        Analytics.getInstance().recordValue(transcoder.getTotalDuration());
        return transcoder.reverseVideo(targetWidth, targetHeight, reversedWidth, reversedHeight,
                shouldApplyEffect, callback);
    }

    /**
     * Takes its own bitrate argument, separate from setBitrate, and logs the event and duration
     * before transcoding.
     */
    public boolean transcodeVideo(int targetWidth, int targetHeight, int bitrate, EditCallback callback) {
        Analytics.getInstance().record(Analytics.AnalyticsEvent.transcode_video);
        Analytics.getInstance().recordValue(transcoder.getTotalDuration());
        return transcoder.transcodeVideo(targetWidth, targetHeight, bitrate, callback);
    }

    public boolean reverseClip(int targetWidth, int targetHeight, int rotatedWidth,
                               boolean shouldApplyEffect, EditCallback callback) {
        // Same logging rule as reverseVideo. The core receives only one rotated dimension,
        // rotatedWidth.
        if (shouldApplyEffect) {
            Analytics.getInstance().record(Analytics.AnalyticsEvent.reverse_video);
        }
        Analytics.getInstance().recordValue(transcoder.getTotalDuration());
        return transcoder.reverseClip(targetWidth, targetHeight, rotatedWidth, shouldApplyEffect, callback);
    }
}
