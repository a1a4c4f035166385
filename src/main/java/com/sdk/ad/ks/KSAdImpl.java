/*
 * Adapts KsAdSDK to the app's ad interface: init configures the SDK once, and each load method
 * turns an AdSourceConfigBase into a KsScene and hands it to the SDK's load manager with a
 * listener that reports back to the caller. initSuc is changed only by the init callback; until
 * onSuccess runs, every load method reports error -5438 to its listener and returns. The ad
 * position type picks the path: 3 goes to template feed ads, 5 and 105 to reward and full-screen
 * video, and the six-argument loadAd always loads self-render native ads.
 */
package com.sdk.ad.ks;

import app.ads.AdEnvironmentHolder;
import app.ads.Logger;
import app.ads.OaidHelper;

import android.content.Context;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;
import com.kwad.sdk.api.model.SplashAdExtraData;
import com.sdk.ad.base.AbstractBaseSdkImp;
import com.sdk.ad.base.config.AdAppConfigBase;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdSdkImplement;
import com.sdk.ad.base.interfaces.IFileProviderImpl;
import com.sdk.ad.base.listener.AdViewListener;
import com.sdk.ad.base.listener.IAdDataListener;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.listener.IInterstitialAdDataInnerListener;
import com.sdk.ad.base.listener.IJumpAdDataListener;
import com.sdk.ad.base.listener.ISplashAdStateListener;
import com.sdk.ad.ks.listener.KSFeedTemplateRequestListener;
import com.sdk.ad.ks.listener.KSFullVideoAdRequestListener;
import com.sdk.ad.ks.listener.KSInterAdRequestListener;
import com.sdk.ad.ks.listener.KSNativeAdListener;
import com.sdk.ad.ks.listener.KSRewardVideoRequestListener;
import com.sdk.ad.ks.listener.KSSplashAdListener;

public class KSAdImpl extends AbstractBaseSdkImp {

	private static final String TAG = "KSAdImpl";
	private              boolean mInited = false;
	/**
	 * Set by the init callback and checked by every load method before it sends a request.
	 */
	private              boolean initSuc = false;


	/**
	 * Position type 2 maps to render type 1; every other type maps to 2.
	 */
	@Override public int getAdRenderType(AdSourceConfigBase config) {
		if (config.getAdPosType() == 2) {
			return 1;
		}
		return 2;
	}

	@Override public void init(Context mContext, AdAppConfigBase adConfig, IFileProviderImpl fileProvider) {
		if (mInited) {
			return;
		}
		// Set before the config check, so any later call returns at once even when this one had no
		// config.
		mInited = true;
		if (Logger.isDebug()) {
			Logger.log("[KSAdImpl|init]");
		}
		if (adConfig != null) {
			// The SDK is initialised with the context from AdEnvironmentHolder, and the SDK
			// extension is registered under the key "ks" with the file provider.
			Context appContext = AdEnvironmentHolder.getContext(mContext);
			KsAdSDK.init(appContext, createConfig(adConfig));
			AdEnvironmentHolder.getEnvironment().initSdkExt("ks",fileProvider);
		} else {
			// Without a config, a debug build logs and throws; a release build returns quietly,
			// leaving initSuc false so every load reports -5438.
			if (Logger.isDebug()) {
				Logger.logError("[KSAdImpl|init]error: no config!");
				throw new RuntimeException("KSAdImpl_init : Error, no config!");
			}
		}
	}

	@Override
	public void loadAd(Context context, AdSourceConfigBase config, final AdViewListener outerListener, IAdStateListener stateListener) {
		if (!initSuc) {
			if (outerListener != null) {
				outerListener.onError(buildAdRequestNative(config), -5438, "ks init not success");
			}
			return;
		}

		// Type 3 is loaded here as a template feed; other types go to the base class, and only
		// when there is an outer listener.
		if (config.getAdPosType() == 3) {
			loadFeedTemplateAd(context, config, outerListener, stateListener);
		} else {
			if (outerListener != null) {
				super.loadAd(context, config, outerListener, stateListener);
			}
		}
	}


	@Override
	public void loadJumpAd(Context context, AdSourceConfigBase config, IJumpAdDataListener adLoadListener) {
		if (!initSuc) {
			if (adLoadListener != null) {
				adLoadListener.onError(buildAdRequestNative(config), -5438, "ks init not success");
			}
			return;
		}

		// Both video types build their scene with createVideoScene and so share its orientation
		// rule; any other type is reported as -277.
		if (config.getAdPosType() == 5) {
			KsScene scene = createVideoScene(config);
			// 加载激励视频广告
			KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KSRewardVideoRequestListener(config, adLoadListener));
		} else if (config.getAdPosType() == 105) {
			KsScene scene = createVideoScene(config);
			// 加载全屏视频广告
			KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KSFullVideoAdRequestListener(config, adLoadListener));
		} else if (adLoadListener != null) {
			adLoadListener.onError(buildAdRequestNative(config), -277, "不支持的AdPosType");
		}
	}

	@Override
	public void loadSplashAd(Context context, AdSourceConfigBase config, ViewGroup adContainer, ISplashAdStateListener stateListener) {
		if (!initSuc) {
			if (stateListener != null) {
				stateListener.onError(buildAdRequestNative(config), -5438, "ks init not success");
			}
			return;
		}
		SplashAdExtraData splashAdExtraData = new SplashAdExtraData();
		splashAdExtraData.setDisableShakeStatus(true); // 关闭摇一摇
		// Long.decode also accepts hex such as "0x1F" (31) and reads a leading 0 as octal; an id
		// it cannot parse throws NumberFormatException out of this method, since nothing here
		// catches it.
		KsScene scene = new KsScene.Builder(Long.decode(config.getCodeId()))
				.setSplashExtraData(splashAdExtraData) // 设置开屏广告额外信息
				.build();

		// Checked after the scene is built, so a missing load manager is reported as -5436 instead
		// of failing on the load call.
		if (KsAdSDK.getLoadManager() == null) {
			if (stateListener != null) {
				stateListener.onError(buildAdRequestNative(config), -5436, "ks no LoadManager!");
			}
			return;
		}

		KSSplashAdListener splashLoadListener = new KSSplashAdListener(context, stateListener, config);
		KsAdSDK.getLoadManager().loadSplashScreenAd(scene, splashLoadListener);
	}


	@Override
	public void requestInterstitialAd(Context context, AdSourceConfigBase config, IInterstitialAdDataInnerListener interstitialAdDataInnerListener, IAdStateListener outerStateListener) {
		if (!initSuc) {
			if (interstitialAdDataInnerListener != null) {
				interstitialAdDataInnerListener.onError(buildAdRequestNative(config), -5438, "ks init not success");
			}
			return;
		}

		// Long.parseLong is decimal only, unlike Long.decode elsewhere. An unparsable id is
		// reported through onError and no request is sent.
		long codeId = 0;

		try {
			codeId = Long.parseLong(config.getCodeId());
		} catch (Exception e) {
			if (interstitialAdDataInnerListener != null) {
				interstitialAdDataInnerListener.onError(buildAdRequestNative(config), -5437, "ks invalid code id");
			}
			return;
		}
		KsScene scene = new KsScene.Builder(codeId).build();
		KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KSInterAdRequestListener(config, interstitialAdDataInnerListener, outerStateListener));
	}

	@Override
	public void loadAd(Context context, AdSourceConfigBase adTraceNative, AdSourceConfigBase realRequestSource, IAdSdkImplement refer, IAdDataListener adLoadListener, IAdStateListener stateListener) {
		if (!initSuc) {
			if (adLoadListener != null) {
				adLoadListener.onError(buildAdRequestNative(adTraceNative), -5438, "ks init not success");
			}
			return;
		}
		// Both the init-failure report and the request use adTraceNative.
		loadFeedSelfRender(context, adTraceNative, adLoadListener);
	}




	private void loadFeedSelfRender(Context context, AdSourceConfigBase config, IAdDataListener adLoadListener) {
		// The code id is trimmed before decoding here, unlike the other scene builders, and one ad
		// is requested.
		KsScene scene = new KsScene.Builder(Long.decode(config.getCodeId().trim())).adNum(1).build();
		KsAdSDK.getLoadManager().loadNativeAd(scene, new KSNativeAdListener(adLoadListener, config));
	}

	/**
	 * 加载模板信息流广告
	 *
	 * @param context  上下文
	 * @param config   广告源配置
	 * @param listener 广告数据监听
	 */
	private void loadFeedTemplateAd(Context context, AdSourceConfigBase config, AdViewListener listener, IAdStateListener adStateListener) {

		KsScene.Builder builder = new KsScene.Builder(Long.decode(config.getCodeId())).adNum(1);
		// The first matching substring wins: "tingshu_infor" and "zhongcha_infor" set 350 by 320,
		// "_banner" or "diguang_infor" set only the height to 70, and any other scene keeps the
		// SDK defaults. Example: "tingshu_infor_banner" matches the first test and gets 350 by
		// 320.
		if(config.getSceneId().contains("tingshu_infor")) {
			builder.width(350);
			builder.height(320);
		}else if(config.getSceneId().contains("zhongcha_infor")) {
			builder.width(350);
			builder.height(320);
		}else if(config.getSceneId().contains("_banner") || config.getSceneId().contains("diguang_infor")){
			builder.height(70);
		}
		KsScene scene = builder.build();
		KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KSFeedTemplateRequestListener(listener,adStateListener, config));
	}

	// 创建SDK配置
	private SdkConfig createConfig(AdAppConfigBase adAppConfig) {
		// Wires the init callback to notifyInitFail and notifyInitSuccess, the only places initSuc
		// changes; SDK debug mode follows Logger.isDebug().
		return new SdkConfig.Builder()
				.appId(adAppConfig.getAppKey())
				.appName(adAppConfig.getAppName())
				.debug(Logger.isDebug())
				.showNotification(adAppConfig.isAllowShowNotify()) // 是否展示下载期间通知栏
				.customController(customController)
				.setInitCallback(new KsInitCallback() {
					@Override
					public void onFail(int code, String msg) {
						notifyInitFail();
					}
					@Override
					public void onSuccess() {
						notifyInitSuccess();
					}
				})
				.build();
	}

	// 创建视频的展示配置
	private KsScene createVideoScene(AdSourceConfigBase config) {
		Long posId = Long.decode(config.getCodeId());
		// Orientation 1 is passed through; any other value, including 0, becomes 2.
		int orientation = config.getOrientation() != 1 ? 2 : 1;
		KsScene scene = new KsScene.Builder(posId)// 广告位
				.screenOrientation(orientation)
				.build();
		return scene;
	}



	/**
	 * Called from the SDK's init callback; clearing initSuc makes load methods keep reporting
	 * -5438.
	 */
	private void notifyInitFail() {
		if (Logger.isDebug()) {
			Logger.log("[KSAdImpl|notifyInitFail]");
		}
		this.initSuc = false;
	}

	private void notifyInitSuccess() {
		if (Logger.isDebug()) {
			Logger.log("[KSAdImpl|notifyInitSuccess]");
		}
		this.initSuc = true;
	}

	/**
	 * Answers the SDK's device-data queries: location and phone state are allowed, while MAC
	 * address, installed packages and storage are refused, and the OAID comes from OaidHelper.
	 * Being a field initializer, it exists before init passes it to createConfig.
	 */
	private KsCustomController customController = new KsCustomController() {

		@Override
		public boolean canReadLocation() {
			return true;
		}

		@Override
		public boolean canUseMacAddress() {
			return false;
		}

		@Override
		public boolean canUsePhoneState() {
			return true;
		}

		@Override
		public String getOaid() {
			String oaid = OaidHelper.getOaid();
			if (Logger.isDebug()) {
				Logger.log("[KSAdImpl|KsCustomController|getOaid]"+oaid);
			}
			return oaid;
		}

		@Override
		public boolean canReadInstalledPackages() {
			return false;
		}

		@Override
		public boolean canUseStoragePermission() {
			return false;
		}
	};
}
