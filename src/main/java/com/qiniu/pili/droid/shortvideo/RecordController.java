/*
 * Public recording API that forwards every call to one RecordControllerCore created in the
 * constructor. Most setters log an Analytics event after the core call. It covers camera control,
 * preview, filters, beauty, custom effects, watermark, background music, sectioned recording and
 * drafts. Recording begins with one of the startRecording overloads and is closed with
 * finishRecording. The core is freed through release or destroy. The status getters, the section
 * getters and isRecordingReady read the state that the core keeps across these calls.
 */
package com.qiniu.pili.droid.shortvideo;

import android.content.res.AssetFileDescriptor;
import android.opengl.GLSurfaceView;

import com.qiniu.pili.droid.shortvideo.core.Analytics;
import com.qiniu.pili.droid.shortvideo.core.RecordControllerCore;

import java.util.List;

public final class RecordController {
    /**
     * This is the only field. Because every method delegates to it without synchronization,
     * threading and lifecycle rules are whatever the core imposes.
     */
    private RecordControllerCore core;

    public RecordController() {
        core = new RecordControllerCore();
    }

    public boolean openDraft(GLSurfaceView preview, MediaClip draft) {
        // Logged before the core call, so failed opens still count. draft must be
        // non-null.
        Analytics.getInstance().record(Analytics.AnalyticsEvent.draftbox);
        return core.openDraft(preview, draft.getDraft());
    }

    /**
     * Separate from release: neither method calls the other, and each reaches a different core
     * method.
     */
    public void destroy() {
        core.destroy();
    }

    /**
     * Logs the same draftbox event as openDraft, also before the core call, so opens by tag are
     * counted whether or not they succeed.
     */
    public boolean openDraftPath(String draftTag) {
        Analytics.getInstance().record(Analytics.AnalyticsEvent.draftbox);
        return core.openDraftPath(draftTag);
    }

    public final void setStateListener(RecordStateListener listener) {
        core.setStateListener(listener);
    }

    public void setAutoFocus(boolean enabled) {
        core.setAutoFocus(enabled);
    }

    /**
     * Passes true as the core's second argument, whereas setFilterOnce passes false. Both log the
     * same record_filter event, so this event does not distinguish the two.
     */
    public void setFilter(String filterKey) {
        core.setFilter(filterKey, true);
        Analytics.getInstance().record(Analytics.AnalyticsEvent.record_filter);
    }

    public final void setPreviewCallback(PreviewCallback previewCallback) {
        core.setPreviewCallback(previewCallback);
    }

    /**
     * The record_preview event is logged after the surface callback has been handed to the core.
     */
    public final void setPreviewSurface(SurfaceCallback previewSurface) {
        core.setPreviewSurface(previewSurface);
        Analytics.getInstance().record(Analytics.AnalyticsEvent.record_preview);
    }

    public void setFrameListener(EncodeCallback frameListener) {
        core.setFrameListener(frameListener);
    }

    /**
     * The exposure value reaches the core unchecked; any range limits are the core's.
     */
    public void setExposure(int exposure) {
        core.setExposure(exposure);
        Analytics.getInstance().record(Analytics.AnalyticsEvent.record_exposure);
    }

    public void setFilterOnce(String filter) {
        core.setFilter(filter, false);
        Analytics.getInstance().record(Analytics.AnalyticsEvent.record_filter);
    }

    /**
     * The flash event is logged before the core call and for either direction. The return value is
     * whatever enableFlash or disableFlash reports.
     */
    public boolean toggleFlash(boolean flashing) {
        Analytics.getInstance().record(Analytics.AnalyticsEvent.record_flash);
        return flashing ? core.enableFlash() : core.disableFlash();
    }

    public void setEventListener(PlaybackListener listener) {
        core.setEventListener(listener);
    }

    public boolean hasFilter(String name) {
        return core.hasFilter(name);
    }

    /**
     * Record mirroring and preview mirroring share the single record_mirror event.
     */
    public void setRecordMirror(boolean mirror) {
        core.setRecordMirror(mirror);
        Analytics.getInstance().record(Analytics.AnalyticsEvent.record_mirror);
    }

    public void setPreviewMirror(boolean mirrorPreview) {
        core.setPreviewMirror(mirrorPreview);
        Analytics.getInstance().record(Analytics.AnalyticsEvent.record_mirror);
    }

    /**
     * Music from an asset descriptor and music from a path both log record_audio_mix after the
     * core call.
     */
    public void setBackgroundMusic(AssetFileDescriptor descriptor) {
        core.setBackgroundMusic(descriptor);
        Analytics.getInstance().record(Analytics.AnalyticsEvent.record_audio_mix);
    }

    public void setBackgroundMusicPath(String musicPath) {
        core.setBackgroundMusicPath(musicPath);
        Analytics.getInstance().record(Analytics.AnalyticsEvent.record_audio_mix);
    }

    public void setAudioEnabled(boolean enabled) {
        core.setAudioEnabled(enabled);
    }

    public void setOutputMode(int outputMode) {
        core.setOutputMode(outputMode);
    }

    /**
     * The multiplier is passed through without a range check, then record_speed is logged.
     */
    public void setSpeed(double speedMultiplier) {
        core.setSpeed(speedMultiplier);
        Analytics.getInstance().record(Analytics.AnalyticsEvent.record_speed);
    }

    public final void setAudioListener(DataCallback audioListener) {
        core.setAudioListener(audioListener);
    }

    public void setFrameRate(int frameRate) {
        core.setFrameRate(frameRate);
    }

    /**
     * Forwarded as given with no analytics; the meaning of left is the core's.
     */
    public void setCropRatio(float cropRatio, float left) {
        core.setCropRatio(cropRatio, left);
    }

    /**
     * Defaults singleDuration to false. Both overloads end in the two-argument version, so the
     * effect event is logged once per call.
     */
    public final void addEffect(EditorListener listener) {
        addEffect(listener, false);
    }

    public final void addEffect(EditorListener listener, boolean singleDuration) {
        core.addEffect(listener, singleDuration);
        Analytics.getInstance().record(Analytics.AnalyticsEvent.record_custom_effect);
    }

    /**
     * Delegates with a null destination path, so this form goes through the same logging as the
     * path form.
     */
    public boolean finishRecording() {
        return finishRecording(null);
    }

    public void setWatermark(WatermarkSetting watermark) {
        core.setWatermark(watermark);
        Analytics.getInstance().record(Analytics.AnalyticsEvent.record_watermark);
    }

    /**
     * record_section is logged before the core call, so a finish that returns false is still
     * counted.
     */
    public boolean finishRecording(String desPath) {
        Analytics.getInstance().record(Analytics.AnalyticsEvent.record_section);
        return core.finishRecording(desPath);
    }

    public boolean isMusicValid(String music) {
        return core.isMusicValid(music);
    }

    /**
     * Clears sections through the core without logging any event.
     */
    public void clearSections() {
        core.clearSections();
    }

    public void setZoom(float zoom) {
        core.setZoom(zoom);
        Analytics.getInstance().record(Analytics.AnalyticsEvent.record_zoom);
    }

    /**
     * Defaults captureMode to true. Only the two-argument overload logs record_capture_frame, once
     * per call.
     */
    public void captureFrame(CaptureCallback captureCallback) {
        captureFrame(captureCallback, true);
    }

    public void switchCamera() {
        core.switchCamera();
        Analytics.getInstance().record(Analytics.AnalyticsEvent.record_switch_camera);
    }

    public void captureFrame(CaptureCallback captureCallback, boolean captureMode) {
        core.captureFrame(captureCallback, captureMode);
        Analytics.getInstance().record(Analytics.AnalyticsEvent.record_capture_frame);
    }

    /**
     * Shares record_switch_camera with switchCamera, so choosing a facing and toggling the camera
     * count alike.
     */
    public void setCameraFacing(CameraSetting.CameraFacingId facing) {
        core.setCameraFacing(facing);
        Analytics.getInstance().record(Analytics.AnalyticsEvent.record_switch_camera);
    }

    public void setProgressListener(EditCallback progressListener) {
        core.setProgressListener(progressListener);
    }

    public void setBeautySetting(FaceBeautySetting faceBeautySetting) {
        core.setBeautySetting(faceBeautySetting);
        Analytics.getInstance().record(Analytics.AnalyticsEvent.record_beauty);
    }

    public boolean isRecording() {
        return core.isRecording();
    }

    public boolean isCameraOpened() {
        return core.isCameraOpened();
    }

    /**
     * Only turns preview on. Turning it off goes through setPreviewEnabled(false).
     */
    public void startPreview() {
        setPreviewEnabled(true);
    }

    public void setPreviewEnabled(boolean enable) {
        core.setPreviewEnabled(enable);
    }

    /**
     * Besides answering the readiness query, each call logs the core's current recording time as
     * an analytics value, so polling this method logs that value every time.
     */
    public boolean isRecordingReady() {
        Analytics.getInstance().recordValue(core.getRecordingTime());
        return core.isRecordingReady();
    }

    public PreviewSize[] getPreviewSizes() {
        return core.getPreviewSizes();
    }

    public int getCameraCount() {
        return core.getCameraCount();
    }

    public int getSectionCount() {
        return core.getSectionCount();
    }

    public int getRecordDuration() {
        return core.getRecordDuration();
    }

    public List<String> getSectionPaths() {
        return core.getSectionPaths();
    }

    public List<String> getFilterNames() {
        return core.getFilterNames();
    }

    public String getCurrentFilter() {
        return core.getCurrentFilter();
    }

    public List<Float> getZoomRatios() {
        return core.getZoomRatios();
    }

    public boolean isFlashSupported() {
        return core.isFlashSupported();
    }

    public boolean isFrontCamera() {
        return core.isFrontCamera();
    }

    /**
     * The core method is named focusAt. The touch point is passed together with the width and
     * height it was measured against, in the same argument order.
     */
    public void setFocusArea(int touchX, int touchY, int resizedW, int resizedH) {
        core.focusAt(touchX, touchY, resizedW, resizedH);
        Analytics.getInstance().record(Analytics.AnalyticsEvent.record_focus);
    }

    public void setMute(boolean micMute) {
        core.setMute(micMute);
        Analytics.getInstance().record(Analytics.AnalyticsEvent.record_mute);
    }

    public void release() {
        core.release();
    }

    public void startRecording(GLSurfaceView glSurfaceView, CameraSetting cameraSetting,
                               MicrophoneSetting microphoneSetting, VideoEncodeSetting videoEncodeSetting,
                               AudioEncodeSetting audioEncodeSetting,
                               FaceBeautySetting faceBeautySetting, RecordOptions options) {
        // options must be non-null. Muting is applied to videoEncodeSetting before the core receives it, and
        // it only ever sets true.
        if (options.isMuted()) {
            videoEncodeSetting.setMuted(true);
        }
        // The core receives videoEncodeSetting after the mute step above, so it sees the forced
        // mute.
        core.startRecording(glSurfaceView, cameraSetting, microphoneSetting, videoEncodeSetting, audioEncodeSetting, faceBeautySetting, options);
        // Only record_init is logged here. The overload without a beauty setting also logs
        // microphone and camera capture.
        Analytics.getInstance().record(Analytics.AnalyticsEvent.record_init);
    }

    /**
     * Without a beauty setting the core receives null for it. After record_init, this overload
     * also logs record_microphone_capture and record_camera_capture.
     */
    public void startRecording(GLSurfaceView glSurfaceView, CameraSetting cameraSetting,
                               MicrophoneSetting microphoneSetting, VideoEncodeSetting videoEncodeSetting,
                               AudioEncodeSetting audioEncodeSetting, RecordOptions options) {
        // As in the other overload, a muted options forces videoEncodeSetting muted before the
        // core call, and options must be non-null.
        if (options.isMuted()) {
            videoEncodeSetting.setMuted(true);
        }
        core.startRecording(glSurfaceView, cameraSetting, microphoneSetting, videoEncodeSetting, audioEncodeSetting, null, options);
        Analytics.getInstance().record(Analytics.AnalyticsEvent.record_init);
        Analytics.getInstance().record(Analytics.AnalyticsEvent.record_microphone_capture);
        Analytics.getInstance().record(Analytics.AnalyticsEvent.record_camera_capture);
    }
}
