package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import com.qiniu.pili.droid.shortvideo.core.Analytics;
import com.qiniu.pili.droid.shortvideo.core.Analytics.AnalyticsEvent;
import com.qiniu.pili.droid.shortvideo.core.RecorderCore;

/**
 * 短视频录制类，通过{@link ShortVideoRecorder#init(Context, MicrophoneSetting,
 * AudioEncodeSetting, RecordSetting)} 方法初始化，支持暂停
 * {@link ShortVideoRecorder#setPaused(boolean)}、取消{@link ShortVideoRecorder#cancelRecord()}、
 * 暂停{@link ShortVideoRecorder#pauseRecord()} 、完成录制{@link ShortVideoRecorder#finishRecord()}
 */

public final class ShortVideoRecorder {

    /**
     * Created once in the constructor and never reassigned, so every public method forwards to the
     * same RecorderCore.
     */
    private RecorderCore recorder;

    /**
     * 创建录制类实例
     */
    public ShortVideoRecorder() {
        recorder = new RecorderCore();
    }

    /**
     * 开始录制
     *
     * @return 是否开始录制
     */
    public boolean startRecord() {
        // Forwards a null section argument. What null means is decided by
        // RecorderCore.startRecord.
        return startRecord(null);
    }

    /**
     * 开始录制
     *
     * @return 是否开始录制
     */
    public boolean startRecord(String sectionName) {
        // Both events are logged before the core is asked to start, so they are counted even when
        // startRecord returns false.
        Analytics.getInstance().logEvent(AnalyticsEvent.record_audio_only);
        Analytics.getInstance().logEvent(AnalyticsEvent.record_section);
        return recorder.startRecord(sectionName);
    }

    /**
     * 取消录制
     */
    public void cancelRecord() {
        recorder.cancelRecord();
    }

    /**
     * 设置录制编辑回调
     *
     * @param callback 录制编辑回调
     */
    public void setEditCallback(EditCallback callback) {
        recorder.setEditCallback(callback);
    }

    /**
     * 获取录制状态
     *
     * @return 是否正在录制
     */
    public boolean isRecording() {
        return recorder.isRecording();
    }

    /**
     * 获取录制暂停状态
     *
     * @return 获取录制暂停状态
     */
    public boolean isPaused() {
        return recorder.isPaused();
    }

    /**
     * 暂停录制
     */
    public void pauseRecord() {
        // Same as setPaused(true). resume() is a separate core call and is not the same as
        // setPaused(false).
        setPaused(true);
    }

    /**
     * 设置录制暂停状态
     *
     * @param paused 是否暂停录制
     */
    public void setPaused(boolean paused) {
        recorder.setPaused(paused);
    }

    /**
     * 结束录制
     *
     * @return 是否结束录制
     */
    public boolean finishRecord() {
        // Settings are logged before finishing, so they are captured even if finishRecord returns
        // false.
        Analytics.getInstance().logSettings(recorder.getSettings());
        return recorder.finishRecord();
    }

    /**
     * 获取录制时间
     *
     * @return 录制时间
     */
    public int getDuration() {
        return recorder.getDuration();
    }

    /**
     * 设置静音
     *
     * @param mute 是否静音
     */
    public void setMuted(boolean mute) {
        recorder.setMuted(mute);
        // Logged on every call, for unmuting as well as muting.
        Analytics.getInstance().logEvent(AnalyticsEvent.record_mute);
    }

    /**
     * 释放
     */
    public void release() {
        recorder.release();
    }

    /**
     * 初始化
     *
     * @param context 上下文
     */
    public void init(Context context, MicrophoneSetting microphoneSetting, AudioEncodeSetting audioEncodeSetting,
                     RecordSetting setting) {
        recorder.init(context, microphoneSetting, audioEncodeSetting, setting);
        // Logged after init returns, whatever the settings passed in were.
        Analytics.getInstance().logEvent(AnalyticsEvent.record_microphone_capture);
    }

    /**
     * 保存草稿箱
     *
     * @param context     上下文句柄
     * @param draft       草稿
     * @return 是否保存成功
     */
    public boolean saveDraft(Context context, MediaClip draft) {
        Analytics.getInstance().logEvent(AnalyticsEvent.draftbox);
        // draft must not be null. The event is logged first, then getDraft() throws
        // NullPointerException on a null clip before the core is reached.
        return recorder.saveDraft(context, draft.getDraft());
    }

    /**
     * 恢复
     */
    public void resume() {
        recorder.resume();
    }

    /**
     * 删除草稿
     *
     * @return 是否删除成功
     */
    public boolean deleteDraft(String draftTag) {
        // Deleting logs the same draftbox event as saving, so the two cannot be told apart in
        // analytics.
        Analytics.getInstance().logEvent(AnalyticsEvent.draftbox);
        return recorder.deleteDraft(draftTag);
    }

    /**
     * 设置录制回调
     *
     * @param listener 监听类
     */
    public final void setRecordListener(RecordStateListener listener) {
        recorder.setRecordListener(listener);
    }

    /**
     * 设置背景音乐
     *
     * @param descriptor 背景音乐
     */
    public void setBackgroundMusic(AssetFileDescriptor descriptor) {
        recorder.setBackgroundMusic(descriptor);
        Analytics.getInstance().logEvent(AnalyticsEvent.record_audio_mix);
    }

    /**
     * 设置背景音乐
     *
     * @param path 音乐路径
     */
    public void setBackgroundMusic(String path) {
        recorder.setBackgroundMusic(path);
        Analytics.getInstance().logEvent(AnalyticsEvent.record_audio_mix);
    }

    /**
     * 设置录制长度
     *
     * @param max 设置录制最大长度
     */
    public void setMaxDuration(int max) {
        recorder.setMaxDuration(max);
    }

    /**
     * 设置预览回调
     *
     * @param callback 预览回调
     */
    public final void setPreviewCallback(PreviewCallback callback) {
        recorder.setPreviewCallback(callback);
    }

}
