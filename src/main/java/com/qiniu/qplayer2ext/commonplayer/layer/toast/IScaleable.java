package com.qiniu.qplayer2ext.commonplayer.layer.toast;

/**
 * Implemented by anything that can be resized by one float factor.
 */
public interface IScaleable {
    /**
     * @param factor 缩放系数
     */
    void scale(float factor);
}
