// Stand-in for the Qiniu short-video SDK's recorder behind RecorderFacade (camera, microphone, encoder - a
// device): CameraCore's recording, plus its pause and listeners.
package com.qiniu.pili.droid.shortvideo.core;

import android.content.Context;
import android.opengl.GLSurfaceView;

import com.qiniu.pili.droid.shortvideo.RecordStateListener;
import com.qiniu.pili.droid.shortvideo.VideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.AudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.FocusListener;
import com.qiniu.pili.droid.shortvideo.DataCallback;
import com.qiniu.pili.droid.shortvideo.EditCallback;
import com.qiniu.pili.droid.shortvideo.FaceBeautySetting;
import com.qiniu.pili.droid.shortvideo.PlaybackListener;
import com.qiniu.pili.droid.shortvideo.RecordOptions;
import com.qiniu.pili.droid.shortvideo.RecordProfile;
import com.qiniu.pili.droid.shortvideo.CameraSetting;
import com.qiniu.pili.droid.shortvideo.MicrophoneSetting;

public class RecordCore extends CameraCore {
    private FocusListener focusListener;
    private boolean prepared;

    public RecordCore(Context context) { this.context = context; }

    public void startRecording(GLSurfaceView view, GLSurfaceView preview, RecordProfile profile, CameraSetting camera,
                               MicrophoneSetting mic, VideoEncodeSetting video, AudioEncodeSetting audio,
                               FaceBeautySetting beauty, RecordOptions options) {
        open(view, camera, video, options);
        prepared = true;
    }

    public boolean isPrepared() { return prepared; }

    public boolean isPaused() { return prepared && !isRecording(); }

    public void resetRecording() {
        // Deletes the recorded section files from disk before forgetting them.
        for (String path : sections) new java.io.File(path).delete();
        sections.clear();
    }

    public boolean isFlashOn() { return flash; }

    public FocusListener getFocusListener() { return focusListener; }

    public void setFocusListener(FocusListener listener) { focusListener = listener; }

    public void setSaveListener(EditCallback callback) { saveListener = callback; }

    public void setStateListener(PlaybackListener listener) { }

    public void setDataCallback(DataCallback callback) { }

    public void setPlayListener(RecordStateListener listener) { }

    /**
     * Video enabling, size and preview stopping are ignored in this stub.
     */
    public void setVideoEnabled(boolean enable) { }

    public void setSize(float width, float height) { }

    public void stopPreview() { }
}
