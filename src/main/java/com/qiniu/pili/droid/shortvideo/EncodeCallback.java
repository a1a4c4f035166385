package com.qiniu.pili.droid.shortvideo;

/**
 * 画面处理回调
 * 分别通过{@link #onStart()}、{@link #onFrame(int, int, int, long, float[])}、{@link #onFinish()}来通知方法执行的状态
 */
public interface EncodeCallback extends EditorListener {

    /**
     * 接收单帧画面数据
     *
     * @param textureID       纹理 id
     * @param width           纹理宽度
     * @param height          纹理高度
     * @param timestampMs     时间戳
     * @param transformMatrix 纹理矩阵
     * @return 处理后的纹理
     */
    int onFrame(int textureID, int width, int height, long timestampMs, float[] transformMatrix);

    /**
     * 设置VideoSize
     *
     * @param width 视频宽
     * @param height 视频高
     */
    void onSize(int width, int height);

    /**
     * Per the interface description, onStart and onFinish bracket the onFrame calls. onFrame
     * returns the processed texture id to use for that frame.
     */
    void onStart();

    void onFinish();

}
