/*
 * Wraps one ExternalRecordCore so a caller can record from audio and video buffers it supplies
 * itself, rather than from a device camera or microphone. Each method hands its arguments straight
 * to that core, and this class keeps no state of its own. The caller sets a listener and prepares
 * with encode settings, then pushes frames through feedAudio and feedVideo. It ends with
 * finishRecording and release.
 */
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import com.qiniu.pili.droid.shortvideo.core.Analytics;
import com.qiniu.pili.droid.shortvideo.core.ExternalRecordCore;

public class ExternalMediaRecorder {
    private ExternalRecordCore recorder;

    public ExternalMediaRecorder(Context context) {
        recorder = new ExternalRecordCore(context);
    }

    public void feedAudio(byte[] audioData, int size, long pts) {
        recorder.pushAudio(audioData, size, pts);
    }

    public void feedVideo(byte[] videoData, int width, int height, int pts, long format) {
        recorder.pushVideo(videoData, width, height, pts, format);
    }

    public boolean isReady() {
        return recorder.isReady();
    }

    public boolean prepare(VideoEncodeSetting videoEncodeSetting, AudioEncodeSetting audioEncodeSetting,
                           RecordOptions recordOptions) {
        return recorder.prepare(videoEncodeSetting, audioEncodeSetting, recordOptions);
    }

    public void setListener(MixCallback callback) {
        recorder.setListener(callback);
    }

    /**
     * The analytics event and the core's duration are logged only after stopRecording has been
     * called, so the duration value is read from a recorder that has already been told to stop.
     */
    public void finishRecording() {
        recorder.stopRecording();
        Analytics.getInstance().record(Analytics.AnalyticsEvent.record_external_media);
        Analytics.getInstance().recordValue(recorder.getDuration());
    }

    public void release() {
        recorder.release();
    }
}
