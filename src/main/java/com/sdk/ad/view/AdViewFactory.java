/*
 * Builds ad views from an ad source config and data binders. createAdView first tries a view
 * chosen by position type. Failing that, it picks a helper by the native ad's style code "0" to
 * "3". Each helper prefers a Factory registered under that same style string when the factory's
 * card type equals the config's card type, and otherwise picks a built-in template by card type.
 * createAdViews routes a list to a single app-recommendation view, a web view for the first
 * binder, or one view per binder. Registered factories live in one static map shared by every
 * caller.
 */
package com.sdk.ad.view;

import app.ads.AppContextHolder;
import app.ads.DebugConfig;
import app.ads.Logger;

import adsdk.AppsRecView;
import adsdk.HorizontalAppsRecView;
import adsdk.SplashImageView;
import adsdk.WebAdView;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.collection.ArrayMap;

import com.adsdk.sdk.R;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.interfaces.ISplashAdDataBinder;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.listener.ISplashAdStateListener;
import com.sdk.ad.view.template.AdBigImageTemplate12;
import com.sdk.ad.view.template.AdBigImageTemplate13;
import com.sdk.ad.view.template.AdBigImageTemplate2;
import com.sdk.ad.view.template.AdBigImageTemplate3;
import com.sdk.ad.view.template.AdBigImageTemplate5;
import com.sdk.ad.view.template.AdBigImageTemplate6;
import com.sdk.ad.view.template.AdInterstitialRenderTemplate1;
import com.sdk.ad.view.template.AdTextTemplate;
import com.sdk.ad.view.template.AdViewTemplate1;
import com.sdk.ad.view.template.MultipleImgTemplate13;
import com.sdk.ad.view.template.MultipleImgTemplate2;
import com.sdk.ad.view.template.SmallImgTemplate14;
import com.sdk.ad.view.template.SmallImgTemplate2;
import com.sdk.ad.view.template.VideoTemplate12;
import com.sdk.ad.view.template.VideoTemplate13;
import com.sdk.ad.view.template.VideoTemplate14;
import com.sdk.ad.view.template.VideoTemplate2;
import com.sdk.ad.view.template.VideoTemplate3;
import com.sdk.ad.view.template.VideoTemplate5;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdViewFactory {

    /**
     * A factory is used only when attachedStyle equals the native ad's style code and
     * attachedCardType equals the config card type. If onCreateAdView returns null, the caller
     * falls back to the built-in templates.
     */
    public interface Factory {
        int attachedCardType();
        String attachedStyle();
        View onCreateAdView(Context context ,IAdDataBinder binder , IAdStateListener listener);
    }
    /**
     * Stays null until the first addFactory, and attachedFactory treats null as having no
     * factories.
     */
    private static Map<String,Factory> sFactoryMap;
    public static void addFactory(Factory factory){
        if (sFactoryMap == null) {
            sFactoryMap = new ArrayMap<>();
        }
        // Keyed by style alone, so a second factory with the same style but another card type
        // replaces the first one.
        sFactoryMap.put(factory.attachedStyle(), factory);
    }
    /**
     * Returns null for a null or empty style, or before any factory has been added.
     */
    private static Factory attachedFactory(String style) {
        if (TextUtils.isEmpty(style) || sFactoryMap == null) {
            return null;
        }
        return sFactoryMap.get(style);
    }

    private static final String TAG = "AdViewFactory";

    /**
     * A null or empty style returns null. An unknown non-empty style such as "7" throws, and
     * createAdView catches that and returns null.
     */
    private static View createAdViewByAdStyle(Context context, String adStyle, AdSourceConfigBase adConfig, IAdDataBinder binder, IAdStateListener listener ){
        View adView = null;
        if (DebugConfig.enabled) Logger.debug("[AdViewFactory|createAdView]adStyle:" + adStyle);
        if (adStyle != null && !TextUtils.isEmpty(adStyle)) {
            switch (adStyle) {
                case "0":
                    adView = createSmallImageView(context,adConfig,binder,listener);
                    break;
                case "1":
                    adView = createBigImageView(context,adConfig,binder,listener);
                    break;
                case "2":
                    adView = createMultipleImageView(context,adConfig,binder,listener);
                    break;
                case "3":
                    adView = createVideoView(context,adConfig,binder,listener);
                    break;
                default:
                    throw new RuntimeException("不支持的渲染类型");
            }
        }
        return adView;
    }


    /**
     * Only position type 101 is handled. With card type 0 it yields the interstitial template, and
     * any other card type throws. Every other position type returns null, which makes createAdView
     * fall back to the style code. Example: posType 101, cardType 0 gives
     * AdInterstitialRenderTemplate1, while posType 5 gives null.
     */
    private static View createAdViewByPosType(Context context, int posType, AdSourceConfigBase adConfig, IAdDataBinder binder, IAdStateListener listener ){
        View adView = null;
        switch (posType) {
            case 101:
                if (adConfig.getCardType() == 0) {
                    adView = new AdInterstitialRenderTemplate1(context,binder,listener);
                } else {
                    throw new RuntimeException("不支持的CardType");
                }
                break;
        }
        return adView;
    }

    /**
     * Position type takes precedence over style. Any exception, including an unsupported style or
     * card type or a null binder or config, is logged and turns into a null result.
     */
    public static View createAdView(Context context, AdSourceConfigBase adConfig, IAdDataBinder binder, IAdStateListener listener) {
        View adView = null;
        try {
            adView = createAdViewByPosType(context, adConfig.getAdPosType(), adConfig, binder, listener);
            if (adView != null && DebugConfig.enabled) Logger.debug("[AdViewFactory|createAdView]AD view create by posType.");
            if (adView == null) {
                adView = createAdViewByAdStyle(context, binder.getNativeAd().getAdStyle(), adConfig, binder, listener);
            }
            if (adView != null && DebugConfig.enabled) Logger.debug("[AdViewFactory|createAdView]AD view create by adStyle.");
            if (adView != null) {
                // The view is tagged with the binder's native ad under R.id.view_info, so later
                // code can read the ad back from the view.
                adView.setTag(R.id.view_info, binder.getNativeAd());
            }
        }catch (Exception e) {
            Logger.error("广告渲染错误!",e);
        }
        return adView;
    }


    /**
     * Returns null only for a null or empty input list. Otherwise the list may be shorter than the
     * input, or empty, when views fail to build. In the web-view branch only the first binder is
     * used and the rest are ignored.
     */
    public static List<View> createAdViews(Context context, AdSourceConfigBase adConfig, List<IAdDataBinder> nativeAds, IAdStateListener listener) {
        if (nativeAds == null || nativeAds.size() <= 0) {
            return null;
        }
        List<View> adViewList = new ArrayList<>();
        // App-recommendation mode wins over web-view mode when both flags are set, because it is
        // checked first.
        if (adConfig.isAppsRec()) {
            View view = createAppsRecView(context, adConfig, nativeAds, listener);
            if (view != null) {
                adViewList.add(view);
            }
        } else if (adConfig.isWebiVew()) {
            View view = createWebViewAd(context, adConfig, nativeAds.get(0), listener);
            adViewList.add(view);
        } else {
            adViewList.addAll(createViews(context, adConfig, nativeAds, listener));
        }
        return adViewList;
    }

    /**
     * All binders go into one view. Card type 4 gives AppsRecView and 8 gives
     * HorizontalAppsRecView. Any other card type throws, and the exception is logged and returned
     * as null.
     */
    private static View createAppsRecView(Context context, AdSourceConfigBase adConfig, List<IAdDataBinder> nativeAds, IAdStateListener listener) {
        try {
            View appsRecView = null;
            switch (adConfig.getCardType()) {
                case 4:
                    appsRecView = new AppsRecView(context, adConfig, nativeAds, listener);
                    break;
                case 8:
                    appsRecView = new HorizontalAppsRecView(context, adConfig, nativeAds, listener);
                    break;
                default:
                    throw new RuntimeException("不支持的渲染类型");
            }
            return appsRecView;
        }catch (Exception e) {
            Logger.error("广告渲染错误!",e);
            return null;
        }
    }

    private static View createWebViewAd(Context context, AdSourceConfigBase adConfig, IAdDataBinder binder, IAdStateListener listener) {
        return new WebAdView(context,adConfig,binder,listener);
    }

    /**
     * Returns null for a null binder. The factory lookup uses the ad's own style, which is "1" on
     * this path, so a factory must be registered under "1" to replace these templates. Example:
     * card type 13 with no matching factory gives AdBigImageTemplate13, and an unlisted card type
     * such as 7 gives AdViewTemplate1.
     */
    private static View createBigImageView(Context context,AdSourceConfigBase adConfig, IAdDataBinder binder, IAdStateListener listener) {
        if (binder == null) {
            return null;
        }
        View adView = null;
        Factory factory = attachedFactory(binder.getNativeAd().getAdStyle());
        if (factory != null && factory.attachedCardType() == adConfig.getCardType()) {
            adView = factory.onCreateAdView(context, binder, listener);
        }
        if (adView == null) {
            // Card type 9 maps to the text template and 14 to SmallImgTemplate14, the same choices
            // the other image helpers make.
            switch (adConfig.getCardType()) {
                case 5:
                    adView = new AdBigImageTemplate5(context,binder,listener);
                    break;
                case 2:
                    adView = new AdBigImageTemplate2(context,binder,listener);
                    break;
                case 3:
                    adView = new AdBigImageTemplate3(context,binder,listener);
                    break;
                case 6:
                    adView = new AdBigImageTemplate6(context,binder,listener);
                    break;
                case 12:
                    adView = new AdBigImageTemplate12(context,binder,listener);
                    break;
                case 13:
                    adView = new AdBigImageTemplate13(context,binder,listener);
                    break;
                case 14:
                    adView = new SmallImgTemplate14(context,binder,listener);
                    break;
                case 9:
                    adView = new AdTextTemplate(context,binder,listener);
                    break;
                default:
                    adView = new AdViewTemplate1(context,binder,listener);
                    break;
            }
        }
        return adView;
    }

    /**
     * Only card types 9, 13 and 14 get dedicated templates here. Every other card type, including
     * 0, falls to MultipleImgTemplate2.
     */
    private static View createMultipleImageView(Context context,AdSourceConfigBase adConfig, IAdDataBinder binder, IAdStateListener listener) {
        if (binder == null) {
            return null;
        }
        View adView = null;
        Factory factory = attachedFactory(binder.getNativeAd().getAdStyle());
        if (factory != null && factory.attachedCardType() == adConfig.getCardType()) {
            adView = factory.onCreateAdView(context, binder, listener);
        }
        if (adView == null) {
            if (adConfig.getCardType() == 9) {
                adView = new AdTextTemplate(context,binder,listener);
            } else if (adConfig.getCardType() == 13) {
                adView = new MultipleImgTemplate13(context,binder,listener);
            } else if (adConfig.getCardType() == 14) {
                adView = new SmallImgTemplate14(context,binder,listener);
            } else {
                adView = new MultipleImgTemplate2(context,binder,listener);
            }
        }
        return adView;
    }

    /**
     * Card type 13 yields AdBigImageTemplate13 on this path, not a small-image template. Every
     * card type other than 9, 13 and 14 gives SmallImgTemplate2.
     */
    private static View createSmallImageView(Context context,AdSourceConfigBase adConfig, IAdDataBinder binder, IAdStateListener listener) {
        if (binder == null) {
            return null;
        }
        View adView = null;
        Factory factory = attachedFactory(binder.getNativeAd().getAdStyle());
        if (factory != null && factory.attachedCardType() == adConfig.getCardType()) {
            adView = factory.onCreateAdView(context, binder, listener);
        }
        if (adView == null) {
            if (adConfig.getCardType() == 9) {
                adView = new AdTextTemplate(context,binder,listener);
            } else if (adConfig.getCardType() == 13) {
                adView = new AdBigImageTemplate13(context,binder,listener);
            } else if (adConfig.getCardType() == 14) {
                adView = new SmallImgTemplate14(context,binder,listener);
            } else {
                adView = new SmallImgTemplate2(context,binder,listener);
            }
        }
        return adView;
    }

    /**
     * Only style "1" produces a splash view. Other non-empty styles throw inside the try and
     * return null. A null or empty style returns null without an error log. Because the style is
     * read before the try, a null binder or native ad throws out to the caller.
     */
    public static View createSplashAdView(Context context, AdSourceConfigBase adConfig, ISplashAdDataBinder binder, ISplashAdStateListener listener) {
        View adView = null;
        String adStyle = binder.getNativeAd().getAdStyle();
        if (DebugConfig.enabled) Logger.debug("[AdViewFactory|createAdView]adStyle:" + adStyle);
        if (adStyle != null && !TextUtils.isEmpty(adStyle)) {
            try {
                switch (adStyle) {
                    case "1":
                        adView = createSplashImageView(context,adConfig,binder,listener);
                        if (adView != null) {
                            // Tagged the same way as createAdView tags its views, so splash views
                            // also carry their native ad.
                            adView.setTag(R.id.view_info, binder.getNativeAd());
                        }
                        break;
                    default:
                        throw new RuntimeException("不支持的渲染类型");
                }
            }catch (Exception e) {
                Logger.error("广告渲染错误!",e);
            }
        }
        return adView;
    }

    private static View createSplashImageView(Context context,AdSourceConfigBase adConfig,ISplashAdDataBinder binder, ISplashAdStateListener listener) {
        // Builds the view with the application context from AppContextHolder rather than the
        // context argument.
        return new SplashImageView(AppContextHolder.getContext(),binder,listener);
    }

    /**
     * Unlike the image helpers, there is no null-binder check here. A null binder throws, and
     * createAdView catches that and returns null. Card types 3, 5, 12, 13 and 14 have dedicated
     * templates, and any other gives VideoTemplate2.
     */
    private static View createVideoView(Context context,AdSourceConfigBase adConfig, IAdDataBinder binder, IAdStateListener listener) {
        View adView = null;
        Factory factory = attachedFactory(binder.getNativeAd().getAdStyle());
        if (factory != null && factory.attachedCardType() == adConfig.getCardType()) {
            adView = factory.onCreateAdView(context, binder, listener);
        }
        if (adView == null) {
            switch (adConfig.getCardType()) {
                case 3:
                    adView = new VideoTemplate3(context,binder,listener);
                    break;
                case 5:
                    adView = new VideoTemplate5(context,binder,listener);
                    break;
                case 12:
                    adView = new VideoTemplate12(context,binder,listener);
                    break;
                case 13:
                    adView = new VideoTemplate13(context,binder,listener);
                    break;
                case 14:
                    adView = new VideoTemplate14(context,binder,listener);
                    break;
                default:
                    adView = new VideoTemplate2(context,binder,listener);
                    break;
            }
        }
        return adView;
    }

    /**
     * Each binder goes through createAdView on its own, so one failed binder is skipped without
     * dropping the others. The input order is kept for the views that succeed.
     */
    private static List<View> createViews(Context context,AdSourceConfigBase adConfig, List<IAdDataBinder> nativeAds, IAdStateListener listener) {
        List<View> adViews = new ArrayList<>();
        int i = 0;
        for (i = 0; i < nativeAds.size(); i ++){
            IAdDataBinder nativeAd = nativeAds.get(i);
            View adView = createAdView(context, adConfig, nativeAd,listener);
            if (adView != null) {
                adViews.add(adView);
            }
        }
        return adViews;
    }
}
