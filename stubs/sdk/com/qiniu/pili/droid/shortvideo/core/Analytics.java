// Stand-in for the Qiniu short-video SDK's usage statistics: counts events and values in memory, sends nothing.
package com.qiniu.pili.droid.shortvideo.core;

import android.content.Context;

import java.util.EnumMap;
import java.util.Map;

public final class Analytics {
    public enum AnalyticsEvent {
        draftbox, edit_audio_mix, edit_filter, edit_image, edit_mv, edit_paint, edit_preview, edit_rotate,
        edit_speed, edit_text, edit_watermark, editor_init, mix_video, record_audio_mix, record_audio_only,
        record_beauty, record_camera_capture, record_capture_frame, record_custom_effect, record_exposure,
        record_external_media, record_filter, record_flash, record_focus, record_image_rotate, record_init,
        record_microphone_capture, record_mirror, record_mute, record_preview, record_section, record_speed,
        record_switch_camera, record_video_mix, record_watermark, record_zoom, reverse_video,
        transcode_clip_video, transcode_rotate, transcode_video, transition_make, trim_init, trim_video
    }

    private static final Analytics INSTANCE = new Analytics();
    private final Map<AnalyticsEvent, Integer> counts = new EnumMap<>(AnalyticsEvent.class);
    private long valueSum;

    public static Analytics getInstance() { return INSTANCE; }

    public synchronized void record(AnalyticsEvent event) { counts.merge(event, 1, Integer::sum); }

    public void logEvent(AnalyticsEvent event) { record(event); }

    public synchronized void recordValue(long value) { valueSum += value; }

    /**
     * Settings are ignored in this stub; only event counts and the value sum are kept.
     */
    public void logSettings(Object settings) { }

    public void reportSettings(Object settings) { }

    public synchronized int count(AnalyticsEvent event) { return counts.getOrDefault(event, 0); }

    public synchronized void release(Context context) {
        counts.clear();
        valueSum = 0;
    }
}
