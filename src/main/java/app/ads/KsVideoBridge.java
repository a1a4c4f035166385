/*
 * Lets the mediation layer report video playback events to the wrapped KsNativeAd. call() routes
 * two numeric codes to the start and finish reports, which forward to the ad when it is not null.
 * The other report methods are empty, and values and getVideoUrl return null.
 */
package app.ads;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.IMediationCustomizeVideo;
import com.kwad.sdk.api.KsNativeAd;

public class KsVideoBridge implements Bridge, IMediationCustomizeVideo {

    public KsNativeAd nativeAd;

    public KsVideoBridge(KsNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> aClass) {
        // Only codes 8165 and 8168 trigger a report; any other code does nothing. Every call
        // returns null whatever class is requested.
        if (i == 8165) {//开始播放
            reportVideoStart();
        } else if (i == 8168) {//播放完成
            reportVideoFinish();
        }
        return null;
    }

    @Override
    public ValueSet values() {
        return null;
    }

    @Override
    public void reportVideoStart() {
        if (nativeAd != null) {
            nativeAd.reportAdVideoPlayStart();
        }
    }

    /**
     * Auto start, pause, continue, error, break and start-error events are accepted here but not
     * forwarded.
     */
    @Override
    public void reportVideoAutoStart() {

    }

    @Override
    public void reportVideoPause(long l) {

    }

    @Override
    public void reportVideoContinue(long l) {

    }

    @Override
    public void reportVideoFinish() {
        if (nativeAd != null) {
            nativeAd.reportAdVideoPlayEnd();
        }
    }

    @Override
    public void reportVideoError(long l, int i, int i1) {

    }

    @Override
    public void reportVideoBreak(long l) {

    }

    @Override
    public void reportVideoStartError(int i, int i1) {

    }

    @Override
    public String getVideoUrl() {
        return null;
    }
}
