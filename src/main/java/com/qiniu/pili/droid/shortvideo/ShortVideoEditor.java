/*
 * Wraps an EditorCore built on a GLSurfaceView and forwards preview, effect, overlay, audio and
 * export calls to it, logging analytics events for most feature setters. An EditorCallback given
 * to the two-argument constructor or setCallback is kept here as well as in the core. getPosition
 * reads from that kept callback, not from the core. startPreview and startEdit each have shorter
 * overloads that fill in a null listener and asset=false. startEdit logs the core's settings
 * before the export starts.
 */
package com.qiniu.pili.droid.shortvideo;

import android.content.res.AssetFileDescriptor;
import android.opengl.GLSurfaceView;
import android.view.View;

import com.qiniu.droid.shortvideo.draft.TimeUtils;
import com.qiniu.pili.droid.shortvideo.core.Analytics;
import com.qiniu.pili.droid.shortvideo.core.Analytics.AnalyticsEvent;
import com.qiniu.pili.droid.shortvideo.core.EditorCore;

import java.util.List;

/**
 * 短视频编辑类
 * <p>
 * 提供预览、背景音乐{@link ShortVideoEditor#setBackgroundMusic(AssetFileDescriptor)}
 * 、MV{@link ShortVideoEditor#setMv(String, String)}、滤镜等编辑功能
 */

public class ShortVideoEditor {

    /**
     * Assigned only in a constructor and never replaced afterwards.
     */
    private EditorCore core;
    /**
     * Null after the one-argument constructor until setCallback is called; while null, getPosition
     * returns -1.
     */
    private EditorCallback callback;

    /**
     * 创建编辑类实例
     *
     * @param preview 视频渲染画面
     */
    public ShortVideoEditor(GLSurfaceView preview) {
        // This constructor leaves callback null, so getPosition returns -1 until setCallback
        // supplies one.
        core = new EditorCore(preview);
        Analytics.getInstance().logEvent(AnalyticsEvent.editor_init);
    }

    /**
     * 设置时间范围
     *
     * @param startMs 开始时间
     * @param endMs   结束时间
     */
    public void setTimeRange(long startMs, long endMs) {
        core.setTimeRange(startMs, endMs);
    }

    /**
     * 设置循环播放
     *
     * @param looping 是否循环播放
     */
    public void setLooping(boolean looping) {
        core.setLooping(looping);
    }

    /**
     * 设置音量
     *
     * @param leftVolume  左边音量
     * @param rightVolume 右边音量
     */
    public void setVolume(float leftVolume, float rightVolume) {
        core.setVolume(leftVolume, rightVolume);
    }

    /**
     * 设置滤镜效果
     *
     * @param filter filter名称
     */
    public void setFilter(String filter) {
        // setFilterPath calls the same core method with false, so this flag is the only thing
        // separating a named filter from a file path; both log edit_filter.
        core.setFilter(filter, true);
        Analytics.getInstance().logEvent(AnalyticsEvent.edit_filter);
    }

    /**
     * 设置显示模式
     *
     * @param fillMode 显示模式
     */
    public void setFillMode(FillMode fillMode) {
        core.setFillMode(fillMode);
    }

    /**
     * 设置编码回调
     *
     * @param callback 编码回调
     */
    public void setEncodeCallback(EncodeCallback callback) {
        core.setEncodeCallback(callback);
    }

    /**
     * 设置自定义滤镜文件路径
     *
     * @param path 自定义滤镜文件路径
     */
    public void setFilterPath(String path) {
        core.setFilter(path, false);
        Analytics.getInstance().logEvent(AnalyticsEvent.edit_filter);
    }

    /**
     * 设置MV效果
     */
    public void setMv(String titleEn, String title) {
        core.setMv(titleEn, title);
        Analytics.getInstance().logEvent(AnalyticsEvent.edit_mv);
    }

    /**
     * 设置是否镜像输出
     *
     * @param mirror 是否镜像
     */
    public void setMirror(boolean mirror) {
        core.setMirror(mirror);
    }

    /**
     * 设置视图是否显示
     *
     * @param visible 是否可见
     */
    public void setVisible(boolean visible) {
        core.setVisible(visible);
    }

    /**
     * 设置旋转角度
     *
     * @param rotation 旋转角度
     */
    public void setRotation(int rotation) {
        core.setRotation(rotation);
        // Logged on every call, including a rotation of 0.
        Analytics.getInstance().logEvent(AnalyticsEvent.edit_rotate);
    }

    /**
     * 设置播放速度
     *
     * @param speed 倍率
     */
    public void setSpeed(double speed) {
        core.setSpeed(speed);
        Analytics.getInstance().logEvent(AnalyticsEvent.edit_speed);
    }

    /**
     * 设置播放速度，设置是否需要保持原声调
     *
     * @param speed     倍率
     * @param keepPitch 是否保持原声调
     */
    public void setSpeed(double speed, boolean keepPitch) {
        // The one-argument setSpeed calls a separate core overload, not this one with a fixed
        // keepPitch, so its pitch behaviour is decided in the core.
        core.setSpeed(speed, keepPitch);
        Analytics.getInstance().logEvent(AnalyticsEvent.edit_speed);
    }

    /**
     * 设置变速片段列表
     *
     * @param speedList 变速片段列表
     */
    public void setSpeedSegments(List<SpeedSegment> speedList) {
        core.setSpeedSegments(speedList);
        // All three speed setters log the same edit_speed event, so analytics cannot tell a
        // uniform speed from per-segment speeds.
        Analytics.getInstance().logEvent(AnalyticsEvent.edit_speed);
    }

    /**
     * 设置编辑回调
     *
     * @param callback 编辑回调
     */
    public void setCallback(EditorCallback callback) {
        // Kept here as well as in the core because getPosition reads this field directly; passing
        // null makes getPosition return -1.
        this.callback = callback;
        core.setCallback(callback);
    }

    public void setVideoEncodeSetting(VideoEncodeSetting setting) {
        core.setVideoEncodeSetting(setting);
    }

    public void setOverlay(OverlayConfig config) {
        core.setOverlay(config);
    }

    /**
     * 配置剪辑区域
     *
     * @param startUs 开始时间
     * @param endUs   结束时间
     */
    public void setCutRange(long startUs, long endUs) {
        core.setCutRange(startUs, endUs);
    }

    /**
     * 设置编辑回调
     *
     * @param callback 编辑回调
     */
    public void setEditListener(EditCallback callback) {
        // Takes an EditCallback, a different type from the EditorCallback given to setCallback; it
        // is not kept here and has no effect on getPosition.
        core.setEditListener(callback);
    }

    /**
     * 添加视图到画面
     *
     * @param view 视图
     */
    public void addView(View view, long startUs, long endUs) {
        core.addView(view, startUs, endUs);
    }

    /**
     * 设置水印
     *
     * @param watermark 水印配置
     */
    public void setWatermark(WatermarkSetting watermark) {
        // Only setting a watermark logs edit_watermark. updateWatermark and removeWatermark
        // log nothing.
        core.setWatermark(watermark);
        Analytics.getInstance().logEvent(AnalyticsEvent.edit_watermark);
    }

    /**
     * 开始预览
     */
    public void startPreview() {
        // Equivalent to startPreview(null, false).
        startPreview(null);
    }

    /**
     * 开始预览
     *
     * @param listener 播放回调
     */
    public void startPreview(EditorListener listener) {
        startPreview(listener, false);
    }

    /**
     * 开始预览
     *
     * @param listener 播放回调
     */
    public void startPreview(EditorListener listener, boolean asset) {
        // Logged after the core call, on every preview start whatever the listener or asset flag.
        core.startPreview(listener, asset);
        Analytics.getInstance().logEvent(AnalyticsEvent.edit_preview);
    }

    /**
     * 停止预览
     */
    public void stopPreview() {
        // Stopping the preview logs nothing.
        core.stopPreview();
    }

    public void refreshOverlay(OverlayElement element) {
        // Refreshing or updating an overlay element logs nothing; only addOverlay logs.
        core.refreshOverlayElement(element);
    }

    /**
     * 添加叠加元素
     *
     * @param element 叠加元素
     */
    public void addOverlay(OverlayElement element) {
        core.addOverlayElement(element);
        // addOverlay and addImageView share the edit_image event.
        Analytics.getInstance().logEvent(AnalyticsEvent.edit_image);
    }

    public void updateWatermark(WatermarkSetting watermark) {
        core.updateWatermark(watermark);
    }

    /**
     * 添加图片视图
     *
     * @param view 图片视图
     */
    public void addImageView(PLImageView view) {
        core.addImageView(view);
        Analytics.getInstance().logEvent(AnalyticsEvent.edit_image);
    }

    public void removeWatermark(WatermarkSetting watermark) {
        core.removeWatermark(watermark);
    }

    /**
     * 添加混音
     */
    public void addAudioMix(MixAudioFile audioFile) {
        core.addAudioMix(audioFile);
        // addAudioMix and both background music setters share edit_audio_mix; removeAudioMix logs
        // nothing.
        Analytics.getInstance().logEvent(AnalyticsEvent.edit_audio_mix);
    }

    /**
     * 添加涂鸦视图
     *
     * @param view 涂鸦视图
     */
    public void addPaintView(PLPaintView view) {
        core.addPaintView(view);
        Analytics.getInstance().logEvent(AnalyticsEvent.edit_paint);
    }

    /**
     * 添加文字视图
     *
     * @param view 文字视图
     */
    public void addTextView(PLTextView view) {
        core.addTextView(view);
        Analytics.getInstance().logEvent(AnalyticsEvent.edit_text);
    }

    /**
     * 从画面中去掉视图
     */
    public void removeView(View view) {
        core.removeView(view);
    }

    /**
     * 释放
     */
    public void release() {
        core.release();
    }

    /**
     * 获取视频总长度
     *
     * @return 持续时间
     */
    public int getDuration() {
        return core.getDuration();
    }

    public EffectInfo[] getEffects() {
        return core.getEffects();
    }

    public int getSegmentCount() {
        return core.getSegmentCount();
    }

    public long getPosition() {
        // Converts the callback's position with TimeUtils.toMillis. For example, after new
        // ShortVideoEditor(preview) with no setCallback, this returns -1 without touching the
        // core, so callers must tell -1 apart from a real position.
        return callback != null ? TimeUtils.toMillis(callback.getPosition()) : -1;
    }

    /**
     * 设置保持预览
     *
     * @param keep 是否保持预览
     */
    public void setPreviewEnabled(boolean keep) {
        core.setPreviewEnabled(keep);
    }

    /**
     * 取消编辑
     */
    public void cancel() {
        // cancel and cancelEdit reach two different core methods, and neither logs an event.
        core.cancel();
    }

    /**
     * 更新视图
     */
    public void updateOverlay(OverlayElement config) {
        core.updateOverlayElement(config);
    }

    public void removeImageView(PLImageView view) {
        core.removeImageView(view);
    }

    public void removeAudioMix(MixAudioFile audioFile) {
        core.removeAudioMix(audioFile);
    }

    public void removePaintView(PLPaintView view) {
        core.removePaintView(view);
    }

    public void removeTextView(PLTextView view) {
        core.removeTextView(view);
    }

    public void updateView(View view) {
        core.updateView(view);
    }

    /**
     * 取消执行当前操作
     */
    public void cancelEdit() {
        core.cancelEdit();
    }

    /**
     * 滚动到指定 position 的画面状态
     *
     * @param positionUs 预览位置
     */
    public void seek(int positionUs) {
        // The position is an int, so at most Integer.MAX_VALUE microseconds (2147483647 µs, about
        // 35.8 minutes) can be passed, while setCutRange takes long values.
        core.seek(positionUs);
    }

    /**
     * 设置背景音乐
     *
     * @param descriptor 背景音乐
     */
    public void setBackgroundMusic(AssetFileDescriptor descriptor) {
        core.setBackgroundMusic(descriptor);
        Analytics.getInstance().logEvent(AnalyticsEvent.edit_audio_mix);
    }

    /**
     * 设置背景音乐
     *
     * @param path 音乐路径
     */
    public void setBackgroundMusicPath(String path) {
        core.setBackgroundMusicPath(path);
        Analytics.getInstance().logEvent(AnalyticsEvent.edit_audio_mix);
    }

    /**
     * 开始编辑
     */
    public void startEdit() {
        // Equivalent to startEdit(null, false).
        startEdit(null);
    }

    /**
     * 开始编辑
     */
    public void startEdit(EditorListener listener) {
        startEdit(listener, false);
    }

    /**
     * 开始编辑
     */
    public void startEdit(EditorListener listener, boolean asset) {
        // Settings are logged before the export begins, so they are recorded even if
        // core.startEdit then throws.
        Analytics.getInstance().logSettings(core.getSettings());
        core.startEdit(listener, asset);
    }

    /**
     * 创建编辑类实例
     *
     * @param view       视频渲染画面
     * @param editorImpl 编辑回调
     */
    public ShortVideoEditor(GLSurfaceView view, EditorCallback editorImpl) {
        // Sets the same field that setCallback sets, and passes editorImpl to the core, so
        // getPosition works without a later setCallback.
        callback = editorImpl;
        core = new EditorCore(view, editorImpl);
        Analytics.getInstance().logEvent(AnalyticsEvent.editor_init);
    }
}
