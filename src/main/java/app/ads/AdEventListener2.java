/*
 * Callback contract for ad lifecycle events, each carrying the AdInfo of the emitting ad;
 * onAdRendered also hands over the rendered View.
 */
package app.ads;

import android.view.View;

/**
 * 为Ad事件设定加上AdInfo参数, 便于区分是哪个广告实例发出的广告事件
 */
public interface AdEventListener2 {
    // 广告加载成功
    void onAdLoaded(AdInfo adInfo);
    // 广告展现
    void onAdShown(AdInfo adInfo);
    // 广告点击
    void onAdClicked(AdInfo adInfo);
    // 广告关闭
    void onAdClosed(AdInfo adInfo);
    // 广告错误事件
    void onError(AdInfo adInfo, int errorCode, String errorMsg);
    void onAdRendered(AdInfo adInfo, View view);
}
