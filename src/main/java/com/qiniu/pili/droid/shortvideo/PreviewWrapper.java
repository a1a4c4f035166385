package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * Every method forwards to the one Player created in the constructor, so ordering and state rules
 * are those of Player.
 */
public class PreviewWrapper {

    private com.qiniu.droid.shortvideo.player.Player player;

    /**
     * 创建 Player 对象
     * @param context 上下文信息
     */
    public PreviewWrapper(Context context) {
        player = new com.qiniu.droid.shortvideo.player.Player(context);
    }

    /**
     * 设置状态监听器
     *
     * @param callback 回调接口 {@link PreviewListener}
     */
    public void setPreviewListener(PreviewListener callback) {
        player.setPreviewListener(callback);
    }

    /**
     * 设置绘制录制用的 preview Surface
     * @param previewSurface SurfaceView 的 Surface
     */
    public void setSurface(Surface previewSurface, boolean needRender) {
        // needRender is passed through unchanged.
        player.setSurface(previewSurface, needRender);
    }

    /**
     * 设置绘制录制用的 preview SurfaceTexture
     * @param previewSurfaceTexture SurfaceTexture
     */
    public void setSurfaceTexture(SurfaceTexture previewSurfaceTexture) {
        player.setSurfaceTexture(previewSurfaceTexture);
    }

    /**
     * 设置 preview 宽高
     * @param previewWidth 预览 View 宽度
     * @param previewHeight 预览 View 高度
     */
    public void setSize(int previewWidth, int previewHeight) {
        player.setSize(previewWidth, previewHeight);
    }

    /**
     * 开始预览
     */
    public void start() {
        player.start();
    }

    /**
     * 暂停预览
     */
    public void pause() {
        player.pause();
    }

    /**
     * 恢复预览
     */
    public void resume() {
        player.resume();
    }

    /**
     * 停止预览
     */
    public void stop() {
        player.stop();
    }

    /**
     * 获取当前预览或者编辑进度
     *
     * @return 当前预览或者编辑进度
     */
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    /**
     * 设置预览或者编辑 source
     */
    public void setDataSource(String path, VideoEncodeSetting videoEncodeSetting, EditCallback callback) {
        player.setDataSource(path, videoEncodeSetting, callback);
    }

    public void seekTo(long timeStamp) {
        player.seekTo(timeStamp);
    }

    public void setFilterList(FilterList filterList) {
        player.setFilterList(filterList);
    }

    public void setLooping(boolean looping) {
        player.setLooping(looping);
    }

    /**
     * This takes the same listener type as setPreviewListener, but it goes to a separate Player
     * method.
     */
    public void setRecordListener(PreviewListener previewCallback) {
        player.setRecordListener(previewCallback);
    }

    /**
     * 释放 Preview 的资源
     */
    public void release() {
        // release and destroy reach different Player methods. The player field is never cleared,
        // so calls made after either still reach the same Player.
        player.release();
    }

    /**
     * 销毁 Preview 对象。
     */
    public void destroy() {
        player.destroy();
    }
}
