// Stand-in for Pangle's AdSlot (the SDK is not served): one ad request (code id, count, sizes).
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    String codeId;
    int adCount = 1;
    int imgWidth;
    int imgHeight;
    float expressWidth;
    float expressHeight;
    int orientation = 1;
    int nativeAdType;

    public String getCodeId() { return codeId; }
    public int getAdCount() { return adCount; }
    public int getImgAcceptedWidth() { return imgWidth; }
    public int getImgAcceptedHeight() { return imgHeight; }
    public float getExpressViewAcceptedWidth() { return expressWidth; }
    public float getExpressViewAcceptedHeight() { return expressHeight; }
    public int getOrientation() { return orientation; }
    public int getNativeAdType() { return nativeAdType; }

    public static class Builder {
        private final AdSlot s = new AdSlot();

        public Builder setCodeId(String codeId) { s.codeId = codeId; return this; }
        public Builder setAdCount(int count) { s.adCount = count; return this; }
        public Builder setImageAcceptedSize(int w, int h) { s.imgWidth = w; s.imgHeight = h; return this; }
        public Builder setExpressViewAcceptedSize(float w, float h) { s.expressWidth = w; s.expressHeight = h; return this; }
        public Builder setOrientation(int orientation) { s.orientation = orientation; return this; }
        public Builder setNativeAdType(int type) { s.nativeAdType = type; return this; }
        /**
         * This stub ignores the flag, unlike Pangle's AdSlot, which keeps the deep-link setting.
         */
        public Builder setSupportDeepLink(boolean support) { return this; }
        /**
         * The load type is dropped here, while Pangle's builder stores it on the slot.
         */
        public Builder setAdLoadType(TTAdLoadType type) { return this; }

        public AdSlot build() {
            return s;
        }
    }
}
