// Stand-in for the Qiniu short-video SDK's record controller (camera, microphone, encoder - a device):
// CameraCore's recording, plus drafts reopened from their sections, the filters found in the app's assets
// ("filters/") and preview frame capture as a blank frame of the preview size.
package com.qiniu.pili.droid.shortvideo.core;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import com.qiniu.droid.shortvideo.draft.ClipManager;
import com.qiniu.droid.shortvideo.draft.Draft;
import com.qiniu.pili.droid.shortvideo.RecordStateListener;
import com.qiniu.pili.droid.shortvideo.VideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.AudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.CaptureCallback;
import com.qiniu.pili.droid.shortvideo.DataCallback;
import com.qiniu.pili.droid.shortvideo.EditCallback;
import com.qiniu.pili.droid.shortvideo.EncodeCallback;
import com.qiniu.pili.droid.shortvideo.FaceBeautySetting;
import com.qiniu.pili.droid.shortvideo.PlaybackListener;
import com.qiniu.pili.droid.shortvideo.PreviewSize;
import com.qiniu.pili.droid.shortvideo.RecordOptions;
import com.qiniu.pili.droid.shortvideo.CameraSetting;
import com.qiniu.pili.droid.shortvideo.MicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.VideoFrame;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RecordControllerCore extends CameraCore {
    private boolean opened;

    public void startRecording(GLSurfaceView view, CameraSetting camera, MicrophoneSetting mic, VideoEncodeSetting video,
                               AudioEncodeSetting audio, FaceBeautySetting beauty, RecordOptions options) {
        open(view, camera, video, options);
        // Opening the camera also starts the recording clock, so isRecording is true right after
        // this call.
        opened = true;
    }

    public boolean openDraft(GLSurfaceView view, Draft draft) {
        if (draft == null) return false;
        context = view.getContext().getApplicationContext();
        if (draft.getCameraSetting() != null) camera = draft.getCameraSetting();
        sections.clear();
        // Only section file names are taken from the draft, and nothing is checked on disk.
        for (Segment s : draft.getSections()) sections.add(s.getFileName());
        return true;
    }

    public boolean openDraftPath(String tag) {
        return context != null && openDraft(new GLSurfaceView(context), ClipManager.getInstance(context).getDraft(tag));
    }

    public boolean isCameraOpened() { return opened; }

    public boolean isRecordingReady() { return opened && !isRecording(); }

    public int getRecordDuration() { return (int) getRecordingTime(); }

    public List<String> getSectionPaths() { return new ArrayList<>(sections); }

    public void clearSections() { sections.clear(); }

    public List<String> getFilterNames() {
        try {
            return context == null ? new ArrayList<>() : Arrays.asList(context.getAssets().list("filters"));
        } catch (IOException e) {
            return new ArrayList<>();
        }
    }

    public boolean hasFilter(String name) { return getFilterNames().contains(name); }

    public String getCurrentFilter() { return filter; }

    public boolean isFlashSupported() { return camera.getFacing() == CameraSetting.CameraFacingId.CAMERA_FACING_BACK; }

    public boolean isFrontCamera() { return camera.getFacing() == CameraSetting.CameraFacingId.CAMERA_FACING_FRONT; }

    public boolean isMusicValid(String path) { return path != null && new File(path).isFile(); }

    public void captureFrame(CaptureCallback callback, boolean captureMode) {
        PreviewSize size = getPreviewSizes()[0];
        // Before startRecording has been called, the callback gets null instead of a frame.
        callback.onFrameCaptured(opened ? new VideoFrame(Bitmap.createBitmap(size.width, size.height,
                Bitmap.Config.ARGB_8888), getRecordingTime()) : null);
    }

    public void setMute(boolean mute) { muted = mute; }

    public void setProgressListener(EditCallback callback) { saveListener = callback; }

    public void destroy() {
        release();
        opened = false;
    }

    public void setStateListener(RecordStateListener listener) { }

    public void setAutoFocus(boolean autoFocus) { }

    public void setFrameListener(EncodeCallback listener) { }

    public void setEventListener(PlaybackListener listener) { }

    /**
     * Background music, speed and the listeners below are ignored by this stub.
     */
    public void setBackgroundMusic(AssetFileDescriptor descriptor) { }

    public void setBackgroundMusicPath(String path) { }

    public void setOutputMode(int mode) { }

    public void setSpeed(double speed) { }

    public void setAudioListener(DataCallback listener) { }

    public void setCropRatio(float ratio, float left) { }
}
