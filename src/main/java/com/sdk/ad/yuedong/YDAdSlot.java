/*
 * Request parameters of a yd ad. They are set only through Builder and read through getters.
 * adCount starts at 1, and every other field starts at zero, false or null.
 */
package com.sdk.ad.yuedong;

/** What a yd request asks for: slot id, sizes, deep-link support and the splash shake settings. */
public class YDAdSlot {
    private String codeId;
    /**
     * Defaults to 1, so a slot built without setAdCount asks for one ad.
     */
    private int adCount = 1;
    private int imgAcceptedWidth;
    private int imgAcceptedHeight;
    private float expressViewWidth;
    private float expressViewHeight;
    private int orientation;
    private boolean supportDeepLink;
    private float shakeSpeed;
    private boolean shakeEnable;

    public String getCodeId() {
        return codeId;
    }

    public int getAdCount() {
        return adCount;
    }

    public int getImgAcceptedWidth() {
        return imgAcceptedWidth;
    }

    public int getImgAcceptedHeight() {
        return imgAcceptedHeight;
    }

    public boolean isSupportDeepLink() {
        return supportDeepLink;
    }

    public float getShakeSpeed() {
        return shakeSpeed;
    }

    public boolean isShakeEnable() {
        return shakeEnable;
    }

    @Override
    public String toString() {
        // For example, codeId "c1" with 640x320 images and nothing else set prints YDAdSlot{c1
        // 640x320 express 0.0x0.0 orientation 0 shake false/0.0}.
        return "YDAdSlot{" + codeId + " " + imgAcceptedWidth + "x" + imgAcceptedHeight + " express " + expressViewWidth + "x"
                + expressViewHeight + " orientation " + orientation + " shake " + shakeEnable + "/" + shakeSpeed + "}";
    }

    public static class Builder {
        /**
         * Each Builder holds a single slot, and build returns that same instance. Setters called
         * after build still change the returned slot, and calling build twice yields the same
         * object.
         */
        private final YDAdSlot slot = new YDAdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setAdCount(int adCount) {
            slot.adCount = adCount;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.imgAcceptedWidth = width;
            slot.imgAcceptedHeight = height;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressViewWidth = width;
            slot.expressViewHeight = height;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            slot.supportDeepLink = supportDeepLink;
            return this;
        }

        public Builder setShakeSpeed(float shakeSpeed) {
            slot.shakeSpeed = shakeSpeed;
            return this;
        }

        public Builder enableShake(boolean enable) {
            slot.shakeEnable = enable;
            return this;
        }

        public YDAdSlot build() {
            return slot;
        }
    }
}
