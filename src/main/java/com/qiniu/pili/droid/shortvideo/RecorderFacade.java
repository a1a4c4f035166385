/*
 * Second recording API, forwarding every call to one RecordCore created from a Context. Most
 * setters log an Analytics event after the core call. It adds a second preview view, a record
 * profile, a focus listener, separate audio and video toggles, resetRecording and stopPreview.
 * Several names differ from the core's, for example setSurfaceCallback, getRecordInfo and
 * isRecordingPaused. Fewer methods log analytics than in RecordController: mirroring, facing
 * changes and the listener setters log nothing.
 */
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.opengl.GLSurfaceView;

import com.qiniu.pili.droid.shortvideo.core.Analytics;
import com.qiniu.pili.droid.shortvideo.core.RecordCore;

import java.util.List;

public final class RecorderFacade {
    private RecordCore recorder;

    public RecorderFacade(Context context) {
        recorder = new RecordCore(context);
    }

    public final void setPreviewCallback(PreviewCallback callback) {
        recorder.setPreviewCallback(callback);
    }

    /**
     * Forwards to the core's setPreviewSurface and logs record_preview after it.
     */
    public final void setSurfaceCallback(SurfaceCallback callback) {
        recorder.setPreviewSurface(callback);
        Analytics.getInstance().record(Analytics.AnalyticsEvent.record_preview);
    }

    /**
     * Unlike RecordController, mirroring here logs no analytics event.
     */
    public void setRecordMirror(boolean mirror) {
        recorder.setRecordMirror(mirror);
    }

    public void setExposure(int value) {
        recorder.setExposure(value);
        Analytics.getInstance().record(Analytics.AnalyticsEvent.record_exposure);
    }

    /**
     * Passes false as the core's filter flag, whereas setFilterSmooth passes true. Both log
     * record_filter.
     */
    public void setFilter(String algorithm) {
        recorder.setFilter(algorithm, false);
        Analytics.getInstance().record(Analytics.AnalyticsEvent.record_filter);
    }

    /**
     * The flash event is logged before the core call, whichever way the flash is toggled.
     */
    public boolean toggleFlash(boolean flashing) {
        Analytics.getInstance().record(Analytics.AnalyticsEvent.record_flash);
        return flashing ? recorder.enableFlash() : recorder.disableFlash();
    }

    /**
     * Takes a PlaybackListener, while setPlayListener takes a RecordStateListener. The two reach
     * different core setters.
     */
    public void setStateListener(PlaybackListener stateListener) {
        recorder.setStateListener(stateListener);
    }

    public final void setDataCallback(DataCallback dataCallback) {
        recorder.setDataCallback(dataCallback);
    }

    public void setFrameRate(int frameRate) {
        recorder.setFrameRate(frameRate);
    }

    public final void addEffect(EditorListener listener) {
        addEffect(listener, false);
    }

    /**
     * singleDuration defaults to false through the one-argument overload, and each call logs
     * record_custom_effect once.
     */
    public final void addEffect(EditorListener listener, boolean singleDuration) {
        recorder.addEffect(listener, singleDuration);
        Analytics.getInstance().record(Analytics.AnalyticsEvent.record_custom_effect);
    }

    public void setWatermark(WatermarkSetting watermark) {
        recorder.setWatermark(watermark);
        Analytics.getInstance().record(Analytics.AnalyticsEvent.record_watermark);
    }

    public void setZoom(float multiple) {
        recorder.setZoom(multiple);
        Analytics.getInstance().record(Analytics.AnalyticsEvent.record_zoom);
    }

    public void switchCamera() {
        recorder.switchCamera();
        Analytics.getInstance().record(Analytics.AnalyticsEvent.record_switch_camera);
    }

    /**
     * Logs nothing, unlike switchCamera, which logs record_switch_camera.
     */
    public void setCameraFacing(CameraSetting.CameraFacingId facing) {
        recorder.setCameraFacing(facing);
    }

    public void setBeautySetting(FaceBeautySetting faceBeautySetting) {
        recorder.setBeautySetting(faceBeautySetting);
        Analytics.getInstance().record(Analytics.AnalyticsEvent.record_beauty);
    }

    /**
     * Delegates with a null destination path.
     */
    public boolean finishRecording() {
        return finishRecording(null);
    }

    /**
     * Logs record_video_mix and then record_section before the core call, so both are counted even
     * when finishing returns false.
     */
    public boolean finishRecording(String desPath) {
        Analytics.getInstance().record(Analytics.AnalyticsEvent.record_video_mix);
        Analytics.getInstance().record(Analytics.AnalyticsEvent.record_section);
        return recorder.finishRecording(desPath);
    }

    public void resetRecording() {
        recorder.resetRecording();
    }

    public boolean isRecording() {
        return recorder.isRecording();
    }

    public boolean isPrepared() {
        return recorder.isPrepared();
    }

    public void startPreview() {
        setPreviewEnabled(true);
    }

    public void setPreviewEnabled(boolean enable) {
        recorder.setPreviewEnabled(enable);
    }

    /**
     * Logs the core's recording time on every call, then returns the core's pause state.
     */
    public boolean isRecordingPaused() {
        Analytics.getInstance().recordValue(recorder.getRecordingTime());
        return recorder.isPaused();
    }

    /**
     * Returns the core's focus listener rather than a separate info object.
     */
    public FocusListener getRecordInfo() {
        return recorder.getFocusListener();
    }

    public PreviewSize[] getPreviewSizes() {
        return recorder.getPreviewSizes();
    }

    public int getCameraCount() {
        return recorder.getCameraCount();
    }

    public int getSectionCount() {
        return recorder.getSectionCount();
    }

    public List<Float> getZoomRatios() {
        return recorder.getZoomRatios();
    }

    public boolean isFlashOn() {
        return recorder.isFlashOn();
    }

    /**
     * Coordinates and surface size are forwarded unchanged, and record_focus is logged after the
     * core call.
     */
    public void focusAt(int focusX, int focusY, int surfaceWidth, int surfaceHeight) {
        recorder.focusAt(focusX, focusY, surfaceWidth, surfaceHeight);
        Analytics.getInstance().record(Analytics.AnalyticsEvent.record_focus);
    }

    public void setAudioEnabled(boolean enable) {
        recorder.setAudioEnabled(enable);
    }

    public void setVideoEnabled(boolean enable) {
        recorder.setVideoEnabled(enable);
    }

    public void release() {
        recorder.release();
    }

    /**
     * Unlike RecordController, no record_init event is logged. After the core call only microphone
     * and camera capture are logged.
     */
    public void startRecording(GLSurfaceView glSurfaceView,
                               GLSurfaceView previewView, RecordProfile profile,
                               CameraSetting cameraSetting, MicrophoneSetting microphoneSetting,
                               VideoEncodeSetting videoEncodeSetting, AudioEncodeSetting audioEncodeSetting,
                               FaceBeautySetting faceBeautySetting, RecordOptions options) {
        // options must be non-null because it is read before the core sees any argument. This only
        // ever sets muted to true and never clears an earlier mute on videoEncodeSetting.
        if (options.isMuted()) {
            videoEncodeSetting.setMuted(true);
        }
        // The core receives videoEncodeSetting after the mute step, along with both views and the
        // profile in this order.
        recorder.startRecording(glSurfaceView, previewView, profile, cameraSetting,
                microphoneSetting, videoEncodeSetting, audioEncodeSetting, faceBeautySetting, options);
        Analytics.getInstance().record(Analytics.AnalyticsEvent.record_microphone_capture);
        Analytics.getInstance().record(Analytics.AnalyticsEvent.record_camera_capture);
    }

    /**
     * Calls the core's stopPreview directly, rather than startPreview's route through
     * setPreviewEnabled.
     */
    public void stopPreview() {
        recorder.stopPreview();
    }

    public void setSaveListener(EditCallback editCallback) {
        recorder.setSaveListener(editCallback);
    }

    public final void setPlayListener(RecordStateListener playListener) {
        recorder.setPlayListener(playListener);
    }

    public void setFocusListener(FocusListener focusListener) {
        recorder.setFocusListener(focusListener);
    }

    /**
     * Forwards the float width and height unchanged to the core.
     */
    public void setSize(float width, float height) {
        recorder.setSize(width, height);
    }

    /**
     * Same record_filter event as setFilter, but with the core's flag set to true.
     */
    public void setFilterSmooth(String smoothAlgorithm) {
        recorder.setFilter(smoothAlgorithm, true);
        Analytics.getInstance().record(Analytics.AnalyticsEvent.record_filter);
    }

    public void setPreviewMirror(boolean mirror) {
        recorder.setPreviewMirror(mirror);
    }
}
