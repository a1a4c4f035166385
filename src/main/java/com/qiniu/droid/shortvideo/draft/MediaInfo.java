/*
 * Reads a media file's properties. The constructor opens a MediaMetadataRetriever, which stays
 * open for later metadata and frame calls. It also scans the file with a MediaExtractor, keeps the
 * first audio format and the first video format, then releases the extractor. Getters that use the
 * retriever give 0 when it could not open the file, the key is missing, or the text is not a
 * number. Getters that use a track format give 0 when the track or key is absent. release closes
 * the retriever and marks the instance invalid, after which frame calls return null.
 */
package com.qiniu.droid.shortvideo.draft;

import android.graphics.Bitmap;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;

import com.qiniu.pili.droid.shortvideo.VideoFrame;

import java.io.IOException;

/**
 * What a media file holds: read with MediaMetadataRetriever (sizes, duration, rates) and MediaExtractor
 * (the audio and video track formats); frames are decoded by the retriever.
 */
public class MediaInfo {
    private final String path;
    private MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    private MediaFormat audioFormat;
    private MediaFormat videoFormat;
    /**
     * False when the retriever failed to open the path, or after release. Every retriever call
     * checks it first.
     */
    private boolean valid;

    public MediaInfo(String path) {
        this.path = path;
        try {
            retriever.setDataSource(path);
            valid = true;
        } catch (RuntimeException e) {
            valid = false;
        }
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                // Only the first track of each kind is kept; a file with two audio tracks reports
                // the first one.
                if (mime != null && mime.startsWith("audio/") && audioFormat == null) audioFormat = format;
                if (mime != null && mime.startsWith("video/") && videoFormat == null) videoFormat = format;
            }
        } catch (IOException | RuntimeException ignored) {
        } finally {
            extractor.release();
        }
    }

    private int intOf(int key) {
        String value = valid ? retriever.extractMetadata(key) : null;
        try {
            // The value is parsed as a float and then truncated, so a rate of 29.97 gives 29.
            return value == null ? 0 : (int) Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private int formatInt(MediaFormat format, String key) {
        return format != null && format.containsKey(key) ? format.getInteger(key) : 0;
    }

    public int getWidth() { return intOf(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH); }

    public int getHeight() { return intOf(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT); }

    public long getDuration() {
        String value = valid ? retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) : null;
        return value == null ? 0 : Long.parseLong(value);
    }

    public String getCodecName() { return videoFormat == null ? null : videoFormat.getString(MediaFormat.KEY_MIME); }

    public int getRotation() { return intOf(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION); }

    public int getVideoFrameRate() {
        int rate = formatInt(videoFormat, MediaFormat.KEY_FRAME_RATE);
        // The track's frame rate wins. The retriever's capture rate is used only when the track
        // has none.
        return rate > 0 ? rate : intOf(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE);
    }

    public int getFrameCount(boolean isAccurate) { return intOf(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT); }

    public int getVideoBitrate() { return formatInt(videoFormat, MediaFormat.KEY_BIT_RATE); }

    public int getAudioBitrate() { return formatInt(audioFormat, MediaFormat.KEY_BIT_RATE); }

    public int getAudioChannels() { return formatInt(audioFormat, MediaFormat.KEY_CHANNEL_COUNT); }

    public int getAudioSampleRate() { return formatInt(audioFormat, MediaFormat.KEY_SAMPLE_RATE); }

    public MediaFormat getAudioFormat() { return audioFormat; }

    public MediaFormat getVideoFormat() { return videoFormat; }

    public boolean isValid() { return valid; }

    /** index-th of getFrameCount frames spread evenly over the duration. */
    public VideoFrame extractFrame(int index, boolean key) {
        // The count is at least 1, so a missing frame count never divides by zero. With a 10 s
        // duration and 100 frames, index 25 lands at 10000*25/100 = 2500 ms.
        int count = Math.max(1, getFrameCount(key));
        return extractFrameAt(getDuration() * index / count, key);
    }

    public VideoFrame extractScaledFrame(int index, boolean key, int width, int height) {
        int count = Math.max(1, getFrameCount(key));
        return extractScaledFrameAt(getDuration() * index / count, key, width, height);
    }

    public VideoFrame extractFrameAt(long timeMs, boolean key) {
        // The retriever takes microseconds, hence the times 1000. When key is true it picks the
        // nearest sync frame; otherwise it picks the nearest frame.
        Bitmap bitmap = valid ? retriever.getFrameAtTime(timeMs * 1000,
                key ? MediaMetadataRetriever.OPTION_CLOSEST_SYNC : MediaMetadataRetriever.OPTION_CLOSEST) : null;
        return bitmap == null ? null : new VideoFrame(bitmap, timeMs);
    }

    public VideoFrame extractScaledFrameAt(long timeMs, boolean key, int width, int height) {
        VideoFrame frame = extractFrameAt(timeMs, key);
        // The frame is decoded at full size and then scaled, with filtering, to width by height.
        return frame == null ? null : new VideoFrame(Bitmap.createScaledBitmap(frame.toBitmap(), width, height, true), timeMs);
    }

    public void release() {
        try {
            retriever.release();
        } catch (IOException | RuntimeException ignored) {
        }
        valid = false;
    }
}
