/*
 * An interstitial load listener that also receives self-rendered interstitials as data binders
 * rather than as a ready IInterstitialAdNative.
 */
package com.sdk.ad.base.listener;

import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.interfaces.IAdRequestNative;

import java.util.List;

public interface IInterstitialAdDataInnerListener extends IInterstitialAdDataListener {
    void onNativeRenderDataLoaded(IAdRequestNative request, List<IAdDataBinder> binders);
}
