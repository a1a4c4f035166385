package com.qiniu.pili.droid.shortvideo;

import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;

public class OverlayElement {

    /**
     * Ids come from a shared counter, so every instance gets a distinct id, even when several
     * elements are built in the same millisecond.
     */
    private static final AtomicLong sIdCounter = new AtomicLong();
    private final long id = sIdCounter.incrementAndGet();

    /**
     * Defaults to fully opaque.
     */
    private int alpha = 255;
    private float x;
    private float y;
    private float width;
    private float height;
    private long startTime;
    private long endTime;
    private String text;
    private int layer;

    /**
     * 设置 sticker 的透明度
     * @param alpha [0...255]
     */
    public void setAlpha(int alpha) {
        // Out-of-range values throw before assignment, so alpha keeps its previous value on
        // failure.
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha value should be [0...255]:" + alpha);
        }
        this.alpha = alpha;
    }

    /**
     * 获取 sticker 的透明度
     * @return [0...255]
     */
    public int getAlpha() {
        return alpha;
    }

    /**
     * 设置 sticker 的展示的时间区间
     * @param startTime 开始展示的时间
     * @param endTime 结束展示的时间
     */
    public void setTimeRange(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * 获取 sticker 展示的时间区间的开始时间
     * @return 开始时间
     */
    public long getStartTime() {
        return startTime;
    }

    /**
     * 获取 sticker 展示的时间区间的结束时间
     * @return 结束时间
     */
    public long getEndTime() {
        return endTime;
    }

    /**
     * 设置水印 text
     * @param text 水印内容
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * 获取水印 text
     * @return 水印内容
     */
    public String getText() {
        return text;
    }

    /**
     * 设置坐标 x, y
     * @param x 横坐标
     * @param y 纵坐标
     */
    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * 设置层次
     * @param layer 层次，表示画面中的层次或者覆盖次序
     */
    public void setLayer(int layer) {
        this.layer = layer;
    }

    /**
     * 设置宽高
     * @param width 水印的宽度
     * @param height 水印的高度
     */
    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getHeight() {
        return height;
    }

    public int getLayer() {
        return layer;
    }

    public float getWidth() {
        return width;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality depends only on id. Changing position, size, text, layer or timing never
        // changes it.
        return obj instanceof OverlayElement && id == ((OverlayElement) obj).id;
    }

}
