// Stand-in for Pangle's IMediationCustomizeVideo (GroMore/Pangle SDK custom-adapter API; the SDK is
// not served): the video events the mediation reports to a custom adapter's ad.
package com.bytedance.sdk.openadsdk.mediation.bridge;

public interface IMediationCustomizeVideo {
    String getVideoUrl();

    void reportVideoStart();

    void reportVideoAutoStart();

    void reportVideoPause(long position);

    void reportVideoContinue(long position);

    void reportVideoFinish();

    void reportVideoError(long position, int code, int extra);

    void reportVideoBreak(long position);

    void reportVideoStartError(int code, int extra);
}
