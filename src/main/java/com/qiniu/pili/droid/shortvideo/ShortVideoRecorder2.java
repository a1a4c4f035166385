/*
 * Records short videos as a facade over one RecorderCore created with the object. Each method
 * forwards to that core. Some methods also log an Analytics event, and startRecordingTo and
 * finishRecording first report the core's current settings, so each report reflects the state just
 * before the action.
 */
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import com.qiniu.pili.droid.shortvideo.core.Analytics;
import com.qiniu.pili.droid.shortvideo.core.RecorderCore;

public final class ShortVideoRecorder2 {

    /**
     * 开始录制
     * @return 是否可以开始录制
     * @see #setRecordListener(EditCallback)
     */
    public boolean startRecording() {
        // Passes a null temporary directory, so RecorderCore chooses where temporary output goes.
        return startRecordingTo(null);
    }

    /**
     * 开始录制到指定路径
     * @param tempDir 临时目录，可以传 null
     * @return 是否可以开始录制
     * @see #setRecordListener(EditCallback)
     */
    public boolean startRecordingTo(String tempDir) {
        // Reports settings before starting, so the report holds the configuration this recording
        // starts with. The two events are logged on every call, even when the start returns false.
        Analytics.getInstance().reportSettings(recorder.getSettings());
        Analytics.getInstance().logEvent(Analytics.AnalyticsEvent.record_image_rotate);
        Analytics.getInstance().logEvent(Analytics.AnalyticsEvent.record_section);
        return recorder.startRecording(tempDir);
    }

    /**
     * 取消录制
     */
    public void cancelRecording() {
        recorder.cancelRecording();
    }

    /**
     * 设置录制状态监听器
     * @param recordListener 录制状态监听器
     */
    public void setRecordListener(EditCallback recordListener){
        recorder.setRecordListener(recordListener);
    }

    /**
     * 是否正在录制
     * @return true：正在录制
     */
    public boolean isRecording(){
        return recorder.isRecording();
    }

    /**
     * 是否可以开始录制
     * @return true：可以开始录制
     */
    public boolean isPrepared(){
        return recorder.isPrepared();
    }

    /**
     * 暂停录制
     */
    public void pauseRecording() {
        // Same as setRecordingPaused(true). There is no resume wrapper, so resuming takes
        // setRecordingPaused(false).
        setRecordingPaused(true);
    }

    /**
     * 暂停 / 恢复录制
     * @param paused true：暂停
     */
    public void setRecordingPaused(boolean paused) {
        recorder.setRecordingPaused(paused);
    }

    /**
     * 结束录制
     * @return 是否可以结束录制
     */
    public boolean finishRecording() {
        // Settings are reported before finishing, whatever the result of finishRecording.
        Analytics.getInstance().reportSettings(recorder.getSettings());
        return recorder.finishRecording();
    }

    /**
     * 获取当前已录制长度
     * @return 已录制的长度
     */
    public int getDuration() {
        return recorder.getDuration();
    }

    /**
     * 静音
     * @param mute true：静音
     */
    public void setMute(boolean mute) {
        recorder.setMute(mute);
        // The mute event is logged after delegating, for true and for false alike.
        Analytics.getInstance().logEvent(Analytics.AnalyticsEvent.record_mute);
    }

    /**
     * 释放录制资源
     */
    public void release() {
        recorder.release();
    }

    /**
     * ShortVideoRecorder2 对象初始化
     */
    public void initialize(Context context, ExportConfig exportConfig, MicrophoneSetting microphoneSetting, VideoEncodeSetting videoEncodeSetting, AudioEncodeSetting audioEncodeSetting, RecordConfig recordConfig) {
        recorder.initialize(context, exportConfig, microphoneSetting, videoEncodeSetting, audioEncodeSetting, recordConfig);
        // The microphone capture event is logged after every initialize call, whatever the core
        // does with the settings.
        Analytics.getInstance().logEvent(Analytics.AnalyticsEvent.record_microphone_capture);
    }

    public void startPreview() {
        recorder.startPreview();
    }

    /**
     * 设置帧监听器
     */
    final public void setFrameListener(RecordStateListener listener) {
        recorder.setFrameListener(listener);
    }

    /**
     * 设置背景音乐
     * @param musicFile 音乐文件描述符
     */
    public void setBackgroundMusic(AssetFileDescriptor musicFile) {
        recorder.setBackgroundMusic(musicFile);
        // Both background music setters log the same audio mix event, so the analytics cannot tell
        // a file descriptor from a path.
        Analytics.getInstance().logEvent(Analytics.AnalyticsEvent.record_audio_mix);
    }

    /**
     * 设置背景音乐
     * @param musicPath 指定音乐文件文件路径
     */
    public void setBackgroundMusicPath(String musicPath) {
        recorder.setBackgroundMusicPath(musicPath);
        Analytics.getInstance().logEvent(Analytics.AnalyticsEvent.record_audio_mix);
    }

    /**
     * 调节录制方向。
     */
    public void setOrientation(int displayOrientation) {
        recorder.setOrientation(displayOrientation);
    }

    /**
     * 指定录制倍速
     */
    public void setRecordSpeed(double speed) {
        recorder.setRecordSpeed(speed);
        // The speed is forwarded without a range check, and the event is logged for every value.
        Analytics.getInstance().logEvent(Analytics.AnalyticsEvent.record_speed);
    }

    final public void setFilter(Filter filter) {
        recorder.setFilter(filter);
    }

    /**
     * Created when the field is initialised and never replaced, so every wrapper method works on
     * this one core.
     */
    private RecorderCore recorder = new RecorderCore();

}
