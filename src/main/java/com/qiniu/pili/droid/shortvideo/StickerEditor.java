package com.qiniu.pili.droid.shortvideo;

import android.view.ViewGroup;

import com.qiniu.pili.droid.shortvideo.core.Analytics;
import com.qiniu.pili.droid.shortvideo.core.OverlayManager;

/**
 * Each editor owns one OverlayManager, built from the container and config given to the
 * constructor. Every method forwards to it.
 */
public class StickerEditor {

    /**
     * 为编辑级别的贴图做准备。
     * @param stickerLayout 编辑的贴图需要加在的容器 View
     */
    public StickerEditor(ViewGroup stickerLayout, VideoEncodeSetting videoEncodeSetting) {
        overlayManager = new OverlayManager(stickerLayout, videoEncodeSetting);
    }

    /**
     * 覆盖图片到视频中。
     * @param imageOverlay 覆盖的图片以及参数设置
     */
    public void addImageOverlay(PLImageView imageOverlay) { overlayManager.addImageOverlay(imageOverlay); }

    /**
     * 为已添加的图片 overlay 设置 animation。
     * @param imageOverlay 添加好的 overlay
     * @param animation 覆盖 overlay 的操作或动画
     */
    public void animateImageOverlay(PLImageView imageOverlay, TimedAnimation animation) { overlayManager.animateOverlay(imageOverlay, animation); }

    /**
     * 添加水印到视频中。
     * @param textOverlay text
     */
    public void addTextOverlay(PLTextView textOverlay) {
        overlayManager.addTextOverlay(textOverlay);
    }

    /**
     * 为已添加的文字 overlay 设置 animation。
     * @param textOverlay 水印 / 动画
     * @param animation 操作
     */
    public void animateTextOverlay(PLTextView textOverlay, TimedAnimation animation) {
        overlayManager.animateOverlay(textOverlay, animation);
    }

    /**
     * 播放转场。
     */
    public void play() {
        overlayManager.play();
    }

    /**
     * 暂停正在播放的转场对象。
     */
    public void pause() {
        overlayManager.pause();
    }

    /**
     * 继续播放转场对象。
     */
    public void resume() {
        overlayManager.resume();
    }

    /**
     * 停止播放转场对象。
     */
    public void stop() {
        overlayManager.stop();
    }

    /**
     * 设置转场。
     * @param iSaveFileCallback 回调
     */
    public void setTransition(String transitionJsonConfig, EditCallback iSaveFileCallback) {
        overlayManager.setTransition(transitionJsonConfig, iSaveFileCallback);
        // Analytics run after the transition is set, so the reported settings include it. They are
        // skipped if setTransition throws.
        Analytics.getInstance().logEvent(Analytics.AnalyticsEvent.transition_make);
        Analytics.getInstance().reportSettings(overlayManager.getSettings());
    }

    /**
     * 为短视频指定一个背景。
     */
    public void setBackgroundColor(int color) {
        overlayManager.setBackgroundColor(color);
    }

    /**
     * 设置运行速度。
     */
    public void setSpeed(int progress) {
        // progress is passed through unchanged.
        overlayManager.setSpeed(progress);
    }

    /**
     * 释放所有资源。
     */
    public void release() {
        overlayManager.release();
    }

    private OverlayManager overlayManager;
}
