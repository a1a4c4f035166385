/*
 * Mutable holder for the camera's facing, preview aspect ratio and preview size level, each kept
 * as one value of a nested enum. It starts as the back camera with a 16:9 preview at the 480P
 * level.
 */
package com.qiniu.pili.droid.shortvideo;

/**
 * Camera setting (saved in drafts as "PLCameraSetting"): facing, preview ratio and preview size level.
 */
public class CameraSetting {
    public enum CameraFacingId { CAMERA_FACING_BACK, CAMERA_FACING_FRONT, CAMERA_FACING_3RD }

    public enum PreviewSizeRatio { RATIO_4_3, RATIO_16_9 }

    public enum PreviewSizeLevel { PREVIEW_SIZE_LEVEL_240P, PREVIEW_SIZE_LEVEL_480P, PREVIEW_SIZE_LEVEL_720P, PREVIEW_SIZE_LEVEL_1080P }

    /**
     * Setters assign without checks, so passing null makes the matching getter return null instead
     * of the default.
     */
    private CameraFacingId facing = CameraFacingId.CAMERA_FACING_BACK;
    private PreviewSizeRatio ratio = PreviewSizeRatio.RATIO_16_9;
    private PreviewSizeLevel level = PreviewSizeLevel.PREVIEW_SIZE_LEVEL_480P;

    public CameraFacingId getFacing() { return facing; }

    public void setFacing(CameraFacingId facing) { this.facing = facing; }

    public PreviewSizeRatio getRatio() { return ratio; }

    public void setRatio(PreviewSizeRatio ratio) { this.ratio = ratio; }

    public PreviewSizeLevel getLevel() { return level; }

    public void setLevel(PreviewSizeLevel level) { this.level = level; }
}
