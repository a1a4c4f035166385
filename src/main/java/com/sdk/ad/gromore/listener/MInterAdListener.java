/*
 * Handles one full-screen video ad through both the load and the interaction listener interfaces:
 * once an ad loads, this instance registers itself on that ad, so show, click, close and error
 * events all arrive here. On load it records a price, first from the ad's media extra info and,
 * for bidding ads, from updateCpm, then wraps the ad in fullVideoAd. The wrapped ad reaches
 * innerListener only when the no-argument cached callback fires, so that callback must come after
 * onFullScreenVideoAdLoad.
 */
package com.sdk.ad.gromore.listener;

import app.ads.AdExtraInfo;
import app.ads.AdReflectHelper;
import app.ads.CsjBiddingCallback;
import app.ads.Logger;
import app.ads.PangleCpmFinder;
import app.ads.ReflectUtil;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.listener.IInterstitialAdDataInnerListener;
import com.sdk.ad.csj.bean.CSJTemplateFullVideoAdNative;
import com.sdk.ad.csj.config.CSJAdSourceConfig;
import com.sdk.ad.csj.listener.BaseAdListener;

import java.util.ArrayList;
import java.util.List;

public class MInterAdListener extends BaseAdListener implements TTAdNative.FullScreenVideoAdListener, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    /**
     * Static, so it is shared by every instance; while it is empty, updateCpm tries the reflective
     * lookup first, and it is also passed to PangleCpmFinder.
     */
    public static ArrayList<String> ignoredNames = new ArrayList<>();
    public CSJTemplateFullVideoAdNative fullVideoAd;

    /**
     * Fixed names handed to PangleCpmFinder by resolvePrice, filled by an instance-initializer
     * block on an anonymous ArrayList subclass.
     */
    public static List<String> targetClassNames = new ArrayList<String>() {
        {
            add("com.bytedance.msdk.core.admanager");
            add("List");
            add("PangleFullVideoAd");
        }
    };
    public final IInterstitialAdDataInnerListener innerListener;
    public final IAdStateListener                  stateListener;

    public MInterAdListener(IInterstitialAdDataInnerListener innerListener, IAdStateListener stateListener, CSJAdSourceConfig config) {
        super(config);
        this.innerListener  = innerListener;
        this.stateListener  = stateListener;
    }

    /**
     * 根据模块类名提供的信息 获取竞价价格
     * @param ttFullScreenVideoAd 广告对象
     * @return 竞价价格
     */
    public final float resolvePrice(TTFullScreenVideoAd ttFullScreenVideoAd) {
        return PangleCpmFinder.getCsjBestCpm(ttFullScreenVideoAd, ignoredNames, targetClassNames);
    }

    /**
     * Follows a fixed chain of six fields by reflection from the ad down to a price and a network
     * name. Any exception along the way is caught and logged, and the result is then 0f, as it is
     * for any network name other than "pangle".
     */
    public final float getBestCpmFromPangle(TTFullScreenVideoAd ad)
    {
        try
        {
            // 通过反射逐层读取聚合广告对象中的价格和广告网络名
            Object mAdObjPF = ReflectUtil.getField(ad, "pf");
            Object mAdObjF = ReflectUtil.getField(mAdObjPF, "pf");
            Object mAdObjS = ReflectUtil.getField(mAdObjF, "s");
            Object mAdObjIg = ReflectUtil.getField(mAdObjS, "ig");
            Object mAdObjGMAd = ReflectUtil.getField(mAdObjIg, "mGMAd");
            Object cpm = ReflectUtil.getField(mAdObjGMAd, "sm");
            Object adnName = ReflectUtil.getField(mAdObjGMAd, "ww");
            Logger.log("[CPM] getCsjBestCPM5815=" + cpm + " adnName=" + adnName);
            // Only a "pangle" network name yields a price. The cast needs cpm to be a boxed Double;
            // any other type throws ClassCastException, which also ends in 0.
            if("pangle".equals(adnName)){
                return ((Double) cpm).floatValue();
            }
        }
        catch (Exception e)
        {
            Logger.log("[CPM] getCsjBestCPM5815 error");
        }
        return 0f;
    }


    /**
     * 依次通过反射和类名查找获取竞价价格
     */
    public final void updateCpm(TTFullScreenVideoAd ad) {
        // The reflective path runs only while ignoredNames is empty; if it gives nothing above
        // zero, resolvePrice is tried. Example: reflection yields 0f and resolvePrice yields
        // 12.5f, so bidPrice and the config cpm become 12.5f.
        float cpm = 0.0f;
        if (ignoredNames.isEmpty()) {
            cpm = getBestCpmFromPangle(ad);
        }
        if (cpm <= 0) {
            cpm = resolvePrice(ad);
        }
        // A non-positive result leaves bidPrice and the config cpm as they were, keeping any price
        // already taken from the media extra info.
        if (cpm <= 0) {
            return; // 没拿到竞价价格 返回
        }
        bidPrice = cpm;
        config.setCpm(cpm);
    }

    @Override
    public AdExtraInfo getAdExtraInfo() {
        // Returns null until an ad has loaded and been wrapped.
        return fullVideoAd == null ? null : AdReflectHelper.readCsjPublisher(fullVideoAd.getVideoAd());
    }

    @Override
    public void onAdClose() {
        if (Logger.isDebug()) {
            Logger.log("CSJFullScreenVideoAdListener onAdClose");
        }
        // Show, click and close are sent to stateListener with a null second argument, and dropped
        // when there is no state listener.
        if (stateListener != null) {
            stateListener.onAdClosed(this, null);
        }
    }

    @Override
    public void onAdShow() {
        if (Logger.isDebug()) {
            Logger.log("CSJFullScreenVideoAdListener onAdShow");
        }
        if (stateListener != null) {
            stateListener.onAdShow(this, null);
        }
    }


    @Override
    public void onAdVideoBarClick() {
        if (Logger.isDebug()) {
            Logger.log("CSJFullScreenVideoAdListener onAdVideoBarClick");
        }
        if (stateListener != null) {
            stateListener.onADClicked(this, null);
        }
    }

    @Override
    public void onError(int code, String message) {
        if (Logger.isDebug()) {
            Logger.log("CSJFullScreenVideoAdListener onError "+code+" "+message);
        }
        // Load errors go to innerListener rather than stateListener.
        if (innerListener != null) {
            innerListener.onError(this, code, message);
        }
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
        if (Logger.isDebug()) {
            Logger.log("CSJFullScreenVideoAdListener onFullScreenVideoAdLoad");
        }
        // Registering this instance routes the ad's show, click, close, skip and complete events
        // back to this class.
        ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(this);
        config.setBiddingWinOrLossCallback(new CsjBiddingCallback(ttFullScreenVideoAd));
        // 从mediaExtraInfo中获取价格并设置给广告源配置
        try {
            // The cast unboxes an Integer: a null map or a missing key throws NullPointerException
            // and a non-Integer value throws ClassCastException, both caught below. Example: a
            // price of 35 sets bidPrice and the config cpm to 35.
            bidPrice = (int) ttFullScreenVideoAd.getMediaExtraInfo().get("price");
            config.setCpm((int) ttFullScreenVideoAd.getMediaExtraInfo().get("price"));
        }catch (Throwable t){
            if(Logger.isDebug()) {
                t.printStackTrace();
            }
        }
        // 竞价广告单独解析价格缓存
        if (isBidding()) {
            updateCpm(ttFullScreenVideoAd);
        }
        fullVideoAd = new CSJTemplateFullVideoAdNative(this, ttFullScreenVideoAd);
    }

    /**
     * The cached callback that carries the ad does nothing; delivery happens in the no-argument
     * overload below.
     */
    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
    }

    @Override
    public void onSkippedVideo() {
        if (Logger.isDebug()) {
            Logger.log("CSJFullScreenVideoAdListener onSkippedVideo");
        }
    }

    @Override
    public void onVideoComplete() {
        if (Logger.isDebug()) {
            Logger.log("CSJFullScreenVideoAdListener onVideoComplete");
        }
    }

    @Override
    public void onFullScreenVideoCached() {
        if (Logger.isDebug()) {
            Logger.log("CSJFullScreenVideoAdListener onFullScreenVideoCached");
        }
        // The only place the loaded ad is passed on: innerListener gets the fullVideoAd built in
        // onFullScreenVideoAdLoad.
        if (innerListener != null) {
            innerListener.onAdLoaded(this, fullVideoAd);
        }
    }
}
