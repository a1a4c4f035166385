// Stand-in for Tencent GDT's VideoOption (the SDK is not served): playback options of a video ad.
package com.qq.e.ads.cfg;

/**
 * Fields set via a chaining Builder; build returns its single instance, so later setter calls
 * still change it.
 */
public class VideoOption {
    public int autoPlayPolicy;
    public boolean autoPlayMuted = true;
    public boolean detailPageMuted;
    public boolean needCoverImage;
    public boolean needProgressBar;
    public boolean enableDetailPage = true;
    public boolean enableUserControl;

    public static class Builder {
        private final VideoOption o = new VideoOption();

        public Builder setAutoPlayPolicy(int policy) { o.autoPlayPolicy = policy; return this; }
        public Builder setAutoPlayMuted(boolean muted) { o.autoPlayMuted = muted; return this; }
        public Builder setDetailPageMuted(boolean muted) { o.detailPageMuted = muted; return this; }
        public Builder setNeedCoverImage(boolean need) { o.needCoverImage = need; return this; }
        public Builder setNeedProgressBar(boolean need) { o.needProgressBar = need; return this; }
        public Builder setEnableDetailPage(boolean enable) { o.enableDetailPage = enable; return this; }
        public Builder setEnableUserControl(boolean enable) { o.enableUserControl = enable; return this; }
        public VideoOption build() { return o; }
    }
}
