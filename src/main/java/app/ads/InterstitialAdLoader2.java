package app.ads;

import com.sdk.ad.base.interfaces.IInterstitialAdNative;

/**
 * 插屏广告请求任务
 */
public class InterstitialAdLoader2 extends AdRequestTask<IInterstitialAdNative> {

}
