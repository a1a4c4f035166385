// Stand-in for the Qiniu short-video SDK's camera recorder (camera, microphone, encoder - a device), shared by
// RecordCore and RecordControllerCore: keeps the camera state it is given; a recording runs on the looper
// clock from startRecording and finishing writes it as a small file (the given path or one in the cache dir)
// that the save listener gets.
package com.qiniu.pili.droid.shortvideo.core;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;

import com.qiniu.pili.droid.shortvideo.VideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.WatermarkSetting;
import com.qiniu.pili.droid.shortvideo.EditCallback;
import com.qiniu.pili.droid.shortvideo.EditorListener;
import com.qiniu.pili.droid.shortvideo.FaceBeautySetting;
import com.qiniu.pili.droid.shortvideo.PreviewCallback;
import com.qiniu.pili.droid.shortvideo.PreviewSize;
import com.qiniu.pili.droid.shortvideo.RecordOptions;
import com.qiniu.pili.droid.shortvideo.CameraSetting;
import com.qiniu.pili.droid.shortvideo.SurfaceCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

abstract class CameraCore {
    private static final int[] LEVEL_HEIGHTS = {240, 480, 720, 1080};
    protected final List<String> sections = new ArrayList<>();
    protected Context context;
    protected CameraSetting camera = new CameraSetting();
    protected EditCallback saveListener;
    protected String filter;
    protected boolean flash;
    protected boolean muted;
    protected float zoom = 1f;
    private long recordStart = -1;

    protected void open(GLSurfaceView view, CameraSetting cameraSetting, VideoEncodeSetting video, RecordOptions options) {
        context = view.getContext().getApplicationContext();
        if (cameraSetting != null) camera = cameraSetting;
        muted = options.isMuted();
        recordStart = SystemClock.uptimeMillis();
    }

    public boolean isRecording() { return recordStart >= 0; }

    public long getRecordingTime() { return isRecording() ? SystemClock.uptimeMillis() - recordStart : 0; }

    public boolean finishRecording(String desPath) {
        if (!isRecording()) return false;
        File out = desPath != null ? new File(desPath) : new File(context.getCacheDir(), "record_" + sections.size() + ".mp4");
        if (out.getParentFile() != null) out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            // The file holds one line of text describing the camera state and elapsed time, not
            // encoded video.
            os.write(("record facing=" + camera.getFacing() + " filter=" + filter + " zoom=" + zoom + " muted=" + muted
                    + " duration=" + getRecordingTime() + "ms\n").getBytes());
        } catch (IOException e) {
            if (saveListener != null) saveListener.onError(-1);
            return false;
        }
        recordStart = -1;
        sections.add(out.getPath());
        if (saveListener != null) saveListener.onSaved(out.getPath());
        return true;
    }

    public int getSectionCount() { return sections.size(); }

    public PreviewSize[] getPreviewSizes() {
        int h = LEVEL_HEIGHTS[camera.getLevel().ordinal()];
        return new PreviewSize[]{new PreviewSize(camera.getRatio() == CameraSetting.PreviewSizeRatio.RATIO_16_9 ? h * 16 / 9 : h * 4 / 3, h)};
    }

    /**
     * Fixed at 2 in this stub, whatever cameras the device has.
     */
    public int getCameraCount() { return 2; }

    /**
     * A fixed list of three ratios, not read from the camera.
     */
    public List<Float> getZoomRatios() { return Arrays.asList(1f, 2f, 4f); }

    public void switchCamera() {
        setCameraFacing(camera.getFacing() == CameraSetting.CameraFacingId.CAMERA_FACING_FRONT
                ? CameraSetting.CameraFacingId.CAMERA_FACING_BACK : CameraSetting.CameraFacingId.CAMERA_FACING_FRONT);
    }

    public void setCameraFacing(CameraSetting.CameraFacingId facing) { camera.setFacing(facing); }

    /**
     * Flash is reported as enabled only for the back camera, and no torch is switched on here.
     */
    public boolean enableFlash() { return flash = camera.getFacing() == CameraSetting.CameraFacingId.CAMERA_FACING_BACK; }

    public boolean disableFlash() {
        flash = false;
        return true;
    }

    public void setFilter(String name, boolean smooth) { filter = name; }

    public void setZoom(float zoom) { this.zoom = zoom; }

    public void setPreviewCallback(PreviewCallback callback) { }

    public void setPreviewSurface(SurfaceCallback callback) { }

    public void setRecordMirror(boolean mirror) { }

    public void setPreviewMirror(boolean mirror) { }

    public void setExposure(int exposure) { }

    public void setFrameRate(int frameRate) { }

    public void addEffect(EditorListener listener, boolean singleDuration) { }

    public void setWatermark(WatermarkSetting watermark) { }

    public void setBeautySetting(FaceBeautySetting setting) { }

    public void setPreviewEnabled(boolean enable) { }

    public void setAudioEnabled(boolean enable) { muted = !enable; }

    public void focusAt(int x, int y, int width, int height) { }

    public void release() { recordStart = -1; }
}
