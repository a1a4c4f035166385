// Stand-in for the Qiniu short-video SDK's camera/microphone recorder and encoder (a device): each section
// is timed on the main looper's clock and "encoded" as a small file in the cache dir; finishing joins the
// section files into the record file and calls back as the SDK does.
package com.qiniu.pili.droid.shortvideo.core;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.qiniu.droid.shortvideo.draft.ClipManager;
import com.qiniu.droid.shortvideo.draft.Draft;
import com.qiniu.pili.droid.shortvideo.RecordStateListener;
import com.qiniu.pili.droid.shortvideo.VideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.AudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.EditCallback;
import com.qiniu.pili.droid.shortvideo.ExportConfig;
import com.qiniu.pili.droid.shortvideo.Filter;
import com.qiniu.pili.droid.shortvideo.PreviewCallback;
import com.qiniu.pili.droid.shortvideo.RecordConfig;
import com.qiniu.pili.droid.shortvideo.RecordSetting;
import com.qiniu.pili.droid.shortvideo.MicrophoneSetting;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Stack;

public class RecorderCore {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Stack<Segment> sections = new Stack<>();
    private Context context;
    private MicrophoneSetting microphone;
    private AudioEncodeSetting audioEncode;
    private RecordSetting setting;
    private EditCallback editCallback;
    private RecordStateListener listener;
    private String sectionName;
    private String music;
    private long sectionStart;
    private boolean recording;
    private boolean paused;
    private boolean muted;
    private final Runnable reachMax = () -> {
        endSection();
        if (listener != null) listener.onRecordCompleted();
    };

    public void init(Context ctx, MicrophoneSetting mic, AudioEncodeSetting audio, RecordSetting recordSetting) {
        context = ctx.getApplicationContext();
        microphone = mic;
        audioEncode = audio;
        setting = recordSetting;
    }

    public boolean startRecord(String name) {
        if (setting == null || recording || recordedMs() >= setting.getMaxRecordDuration()) return false;
        sectionName = name != null ? name : "section_" + sections.size() + ".mp4";
        sectionStart = SystemClock.uptimeMillis();
        recording = true;
        paused = false;
        // The max-duration timer is set to the time left, so a 15000 ms limit with 9000 ms
        // recorded ends the section after 6000 ms.
        handler.postDelayed(reachMax, setting.getMaxRecordDuration() - recordedMs());
        return true;
    }

    private long recordedMs() {
        long sum = 0;
        for (Segment s : sections) sum += s.getDurationMs();
        return sum;
    }

    private void endSection() {
        if (!recording) return;
        handler.removeCallbacks(reachMax);
        recording = false;
        long start = recordedMs();
        // Clamping keeps the sum of sections at or below the max duration even if reachMax runs
        // late.
        long duration = Math.min(SystemClock.uptimeMillis() - sectionStart, setting.getMaxRecordDuration() - start);
        File dir = new File(setting.getVideoCacheDir());
        dir.mkdirs();
        File file = new File(dir, sectionName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("section " + sectionName + " start=" + start + "ms duration=" + duration + "ms muted=" + muted
                    + " music=" + music + "\n").getBytes());
        } catch (IOException e) {
            if (editCallback != null) editCallback.onError(-1);
            return;
        }
        // Frame counts assume 30 frames per second, so a 2000 ms section gives 60.
        int frames = (int) (duration * 30 / 1000);
        sections.push(new Segment(file.getAbsolutePath(), sections.size(), sections.size(), start, duration, frames, frames));
        if (listener != null) listener.onSectionIncreased(duration, recordedMs(), sections.size());
    }

    public void setPaused(boolean pause) {
        if (pause) endSection();
        paused = pause;
    }

    public void resume() {
        // Resuming starts a new section with a generated name section_N.mp4, where N is the
        // current section count.
        if (paused) startRecord(null);
    }

    public boolean isRecording() { return recording; }

    public boolean isPaused() { return paused; }

    public void cancelRecord() {
        handler.removeCallbacks(reachMax);
        recording = false;
        for (Segment s : sections) s.getFile().delete();
        sections.clear();
    }

    public boolean finishRecord() {
        endSection();
        if (sections.isEmpty()) return false;
        File out = new File(setting.getRecordFilePath());
        if (out.getParentFile() != null) out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            // The record file is the section files' bytes joined in order, not a remuxed video.
            for (Segment s : sections) os.write(Files.readAllBytes(s.getFile().toPath()));
        } catch (IOException e) {
            if (editCallback != null) editCallback.onError(-1);
            return false;
        }
        if (editCallback != null) {
            editCallback.onProgress(1f);
            editCallback.onSaved(out.getAbsolutePath());
        }
        return true;
    }

    public int getDuration() {
        return (int) (recordedMs() + (recording ? SystemClock.uptimeMillis() - sectionStart : 0));
    }

    public RecordSetting getSettings() { return setting; }

    public void setMuted(boolean mute) { muted = mute; }

    public void release() {
        handler.removeCallbacks(reachMax);
        recording = false;
    }

    public boolean saveDraft(Context ctx, Draft draft) {
        draft.setSections(sections);
        draft.setMicrophoneSetting(microphone);
        draft.setAudioEncodeSetting(audioEncode);
        draft.setRecordSetting(setting);
        return ClipManager.getInstance(ctx).saveDraft(draft);
    }

    public boolean deleteDraft(String tag) {
        return context != null && ClipManager.getInstance(context).deleteDraft(tag, false);
    }

    public void setEditCallback(EditCallback callback) { editCallback = callback; }

    public void setRecordListener(RecordStateListener l) { listener = l; }

    public void setBackgroundMusic(AssetFileDescriptor descriptor) { music = descriptor == null ? null : "asset"; }

    public void setBackgroundMusic(String path) { music = path; }

    public void setMaxDuration(int max) { if (setting != null) setting.setMaxRecordDuration(max); }

    public void setPreviewCallback(PreviewCallback callback) { }

    // ShortVideoRecorder2's names for the same recorder: the export config gives the longest duration and the file.
    public void initialize(Context ctx, ExportConfig export, MicrophoneSetting mic, VideoEncodeSetting video,
                           AudioEncodeSetting audio, RecordConfig config) {
        RecordSetting recordSetting = new RecordSetting();
        recordSetting.setMaxRecordDuration(export.getDuration());
        recordSetting.setVideoCacheDir(ctx.getCacheDir().getPath());
        recordSetting.setRecordFilePath(export.getOutputUri() != null ? export.getOutputUri().getPath()
                : new File(ctx.getCacheDir(), "record.mp4").getPath());
        init(ctx, mic, audio, recordSetting);
    }

    public boolean isPrepared() { return setting != null; }

    public void startPreview() { }

    public boolean startRecording(String tempDir) {
        if (tempDir != null && setting != null) setting.setVideoCacheDir(tempDir);
        return startRecord(null);
    }

    public void cancelRecording() { cancelRecord(); }

    public void setRecordingPaused(boolean pause) { setPaused(pause); }

    public boolean finishRecording() { return finishRecord(); }

    public void setMute(boolean mute) { setMuted(mute); }

    public void setRecordListener(EditCallback callback) { setEditCallback(callback); }

    public void setFrameListener(RecordStateListener l) { setRecordListener(l); }

    public void setBackgroundMusicPath(String path) { setBackgroundMusic(path); }

    public void setOrientation(int orientation) { }

    /**
     * Speed, orientation and filter are ignored by this stub.
     */
    public void setRecordSpeed(double speed) { }

    public void setFilter(Filter filter) { }
}
