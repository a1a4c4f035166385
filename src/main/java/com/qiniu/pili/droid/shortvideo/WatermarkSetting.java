/*
 * Mutable holder for a watermark image, given by resource id or by bitmap, along with its size,
 * position, rotation and alpha.
 */
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;

/**
 * Watermark setting (saved in drafts as "PLWatermarkSetting"): an image by resource id or bitmap,
 * its size, position, rotation and alpha.
 */
public class WatermarkSetting {
    /**
     * Both the resource id and the bitmap can be set at once. This class does not pick between
     * them or clear one when the other is set.
     */
    private int resourceId;
    private Bitmap bitmap;
    /**
     * Width, height and the two position coordinates all start at 0. They change only in pairs,
     * through setSize and setPosition.
     */
    private float width;
    private float height;
    private float positionX;
    private float positionY;
    private int rotation;
    /**
     * Alpha starts at 255 and is stored without a range check, so a value outside 0..255 is kept
     * exactly as given.
     */
    private int alpha = 255;

    public int getResourceId() { return resourceId; }

    public void setResourceId(int resourceId) { this.resourceId = resourceId; }

    public Bitmap getBitmap() { return bitmap; }

    public void setBitmap(Bitmap bitmap) { this.bitmap = bitmap; }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() { return width; }

    public float getHeight() { return height; }

    public void setPosition(float x, float y) {
        this.positionX = x;
        this.positionY = y;
    }

    public float getPositionX() { return positionX; }

    public float getPositionY() { return positionY; }

    public int getRotation() { return rotation; }

    public int getAlpha() { return alpha; }

    public void setAlpha(int alpha) { this.alpha = alpha; }
}
