/*
 * Wraps a ClipRecorderCore that it creates itself and forwards every recording call to it.
 * Starting, muting, background music, speed and finishing also log analytics events or settings.
 * Besides the core, the wrapper holds no state. Queries such as isRecording, isPaused and
 * getDurationMs report the core's state directly.
 */
package com.qiniu.pili.droid.shortvideo;

import android.content.res.AssetFileDescriptor;
import android.view.View;

import com.qiniu.pili.droid.shortvideo.core.Analytics;
import com.qiniu.pili.droid.shortvideo.core.Analytics.AnalyticsEvent;
import com.qiniu.pili.droid.shortvideo.core.ClipRecorderCore;

/**
 * Follows ShortVideoRecorder's API over ClipRecorderCore. It adds a View and a VideoEncodeSetting to
 * init, and adds setSpeed and getDurationMs.
 */
public final class ClipRecorder {

    /**
     * Assigned only in the constructor and never replaced, so every method, including those called
     * after release, works on the same core.
     */
    private ClipRecorderCore core;

    public ClipRecorder() {
        core = new ClipRecorderCore();
    }

    public boolean startRecord() {
        // Passing null leaves the choice of section name to the core.
        return startRecord(null);
    }

    public boolean startRecord(String sectionName) {
        // Both events are logged before the core call, so they are recorded even when startRecord
        // returns false.
        Analytics.getInstance().logEvent(AnalyticsEvent.record_microphone_capture);
        Analytics.getInstance().logEvent(AnalyticsEvent.record_section);
        return core.startRecord(sectionName);
    }

    public void cancelRecord() {
        core.cancelRecord();
    }

    public void setEditCallback(EditCallback callback) {
        core.setEditCallback(callback);
    }

    public boolean isRecording() {
        return core.isRecording();
    }

    public boolean isPaused() {
        return core.isPaused();
    }

    public void pauseRecord() {
        // Pausing is setPaused(true); there is no separate unpause wrapper, so callers use
        // setPaused(false).
        setPaused(true);
    }

    public void setPaused(boolean pause) {
        core.setPaused(pause);
    }

    public boolean finishRecord() {
        // Settings are logged before finishing, so they are captured whether or not finishRecord
        // returns true.
        Analytics.getInstance().logSettings(core.getSettings());
        return core.finishRecord();
    }

    public long getDurationMs() {
        return core.getDurationMs();
    }

    public int getDuration() {
        return core.getDuration();
    }

    public void setMuted(boolean mute) {
        core.setMuted(mute);
        // Unlike the start events, this one is logged after the core call, and it is logged for
        // both true and false.
        Analytics.getInstance().logEvent(AnalyticsEvent.record_mute);
    }

    public void release() {
        core.release();
    }

    public void init(View view, MicrophoneSetting microphoneSetting, VideoEncodeSetting videoEncodeSetting,
                     AudioEncodeSetting audioEncodeSetting, RecordSetting setting) {
        core.init(view, microphoneSetting, videoEncodeSetting, audioEncodeSetting, setting);
    }

    public void resume() {
        core.resume();
    }

    public final void setRecordListener(RecordStateListener listener) {
        core.setRecordListener(listener);
    }

    public void setBackgroundMusic(AssetFileDescriptor backgroundMusic) {
        core.setBackgroundMusic(backgroundMusic);
        // Both setBackgroundMusic overloads log the same audio-mix event, so analytics cannot tell
        // a descriptor from a path.
        Analytics.getInstance().logEvent(AnalyticsEvent.record_audio_mix);
    }

    public void setBackgroundMusic(String backgroundMusic) {
        core.setBackgroundMusic(backgroundMusic);
        Analytics.getInstance().logEvent(AnalyticsEvent.record_audio_mix);
    }

    public void setMaxDuration(int max) {
        core.setMaxDuration(max);
    }

    public void setSpeed(double speed) {
        core.setSpeed(speed);
        // Logged for every speed value, including 1.
        Analytics.getInstance().logEvent(AnalyticsEvent.record_speed);
    }

    public final void setPreviewCallback(PreviewCallback callback) {
        core.setPreviewCallback(callback);
    }
}
