// Stand-in for the Qiniu short-video SDK's encoder of fed audio/video (a device codec): encodes nothing; once
// prepared, the duration is the last fed video time stamp; calls back ready/started/completed.
package com.qiniu.pili.droid.shortvideo.core;

import android.content.Context;

import com.qiniu.pili.droid.shortvideo.VideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.AudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.MixCallback;
import com.qiniu.pili.droid.shortvideo.RecordOptions;

public class ExternalRecordCore {
    private MixCallback listener;
    private boolean ready;
    private boolean started;
    private long durationMs;

    public ExternalRecordCore(Context context) { }

    public boolean prepare(VideoEncodeSetting video, AudioEncodeSetting audio, RecordOptions options) {
        if (video == null) return false;
        ready = true;
        if (listener != null) listener.onReady();
        return true;
    }

    public boolean isReady() { return ready; }

    public void setListener(MixCallback callback) { listener = callback; }

    /**
     * Audio samples are dropped, and only video time stamps affect the duration.
     */
    public void pushAudio(byte[] data, int size, long pts) { }

    public void pushVideo(byte[] data, int width, int height, int pts, long format) {
        if (!ready) return;
        if (!started && listener != null) listener.onStarted();
        started = true;
        durationMs = Math.max(durationMs, pts);
    }

    public void stopRecording() {
        if (started && listener != null) listener.onCompleted();
        started = false;
        ready = false;
    }

    public long getDuration() { return durationMs; }

    public void release() { ready = false; }
}
