/*
 * Connects the Baidu mobile ads SDK to the app's ad-source interface. init sets up the SDK only on
 * its first call, using the config's app key and fixed permission flags. Each load method then
 * chooses a Baidu request type from the config's adPosType and creates a listener that reports
 * results back to the caller. Except for splash loading, the load methods first pass the context
 * through AdEnvironmentHolder's beforeLoadAd. Unsupported adPosType values go to the caller's
 * onError with ERROR_NOT_SUPPORTED. The companion fields are shared by all instances, and appKey
 * must be set by init before the adPosType 8 URL is built.
 */
package com.sdk.ad.baidu

import adsdk.ProxyActivity
import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import app.ads.AdEnvironmentHolder
import app.ads.BaiduAdUtils
import app.ads.Logger
import com.baidu.mobads.sdk.api.AppActivity
import com.baidu.mobads.sdk.api.BDAdConfig
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CPUWebAdRequestParam
import com.baidu.mobads.sdk.api.CpuAdView
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.baidu.mobads.sdk.api.RequestParameters
import com.baidu.mobads.sdk.api.RewardVideoAd
import com.baidu.mobads.sdk.api.SplashAd
import com.sdk.ad.baidu.config.BaiduAdSourceConfig
import com.sdk.ad.baidu.listener.BaiduCpuInfoByUrlListener
import com.sdk.ad.baidu.listener.BaiduCpuNativeAdListener
import com.sdk.ad.baidu.listener.BaiduCpuNativeAdViewListener
import com.sdk.ad.baidu.listener.BaiduFeedAdListener2
import com.sdk.ad.baidu.listener.BaiduFeedExpressAdListener
import com.sdk.ad.baidu.listener.BaiduRewardVideoAdRequestListener
import com.sdk.ad.baidu.listener.BaiduSplashAdListener
import com.sdk.ad.base.AbstractBaseSdkImp
import com.sdk.ad.base.config.AdAppConfigBase
import com.sdk.ad.base.config.AdSourceConfigBase
import com.sdk.ad.base.interfaces.IAdSdkImplement
import com.sdk.ad.base.interfaces.IFileProviderImpl
import com.sdk.ad.base.listener.AdViewListener
import com.sdk.ad.base.listener.IAdDataListener
import com.sdk.ad.base.listener.IAdStateListener
import com.sdk.ad.base.listener.IJumpAdDataListener
import com.sdk.ad.base.listener.ISplashAdStateListener
import java.util.UUID

class BaiduAdImpl : AbstractBaseSdkImp() {

    /**
     * Holds the listener from the latest adPosType 15 view load; each such load replaces it, and
     * destroy leaves it in place.
     */
    private var cpuAdViewListener: BaiduCpuNativeAdViewListener? = null

    companion object {
        @JvmField
        var appKey: String? = null

        @JvmField
        var requestSeq = 1

        @JvmField
        var initialized = false
    }

    override fun init(context: Context?, appConfig: AdAppConfigBase?, iFileProviderImpl: IFileProviderImpl?) {
        if (initialized) {
            return
        }
        initialized = true
        if (appConfig == null) {
            return
        }

        // The SDK config is built with the context returned by AdEnvironmentHolder rather than the
        // raw argument.
        val ctx = AdEnvironmentHolder.getContext(context)
        appKey = appConfig.appKey
        // 初始化BMobAd
        val units = BDAdConfig.Builder()
            .setAppsid(appKey)
            .setDebug(Logger.isDebug())
            .build(ctx)
        units.init()


        //设置是否允许应用读取手机信息
        MobadsPermissionSettings.setPermissionReadDeviceID(true)
        //设置是否允许应用使用定位
        MobadsPermissionSettings.setPermissionLocation(true)
        //设置是否允许应用获取设备安装列表
        MobadsPermissionSettings.setPermissionAppList(false)
        //设置是否允许应用获取信息流样式3的设备信息
        MobadsPermissionSettings.setPermissionDeviceInfo(true)

        MobadsPermissionSettings.setPermissionStorage(false);
        //设置落地页不可锁屏显示
        AppActivity.canLpShowWhenLocked(false);
    }

    /**
     * Returns 2 for adPosType 3, 4, 15 or 17 and 1 for anything else, including a null config; for
     * example adPosType 8 yields 1.
     */
    override fun getAdRenderType(config: AdSourceConfigBase?): Int {
        return if (config != null && ((config.adPosType == 4) || config.adPosType == 3 ||
                    config.adPosType == 17 || config.adPosType == 15)
        ) {
            2
        } else {
            1
        }
    }

    override fun loadAd(
        activity: Context?, config: AdSourceConfigBase, backupConfig: AdSourceConfigBase?,
        backupAdSdkImpl: IAdSdkImplement?, listener: IAdDataListener,
        stateListener: IAdStateListener?
    ) {
        var activity: Context? = activity
        // From here on every SDK call uses the context returned by beforeLoadAd, not the caller's.
        activity = AdEnvironmentHolder.getEnvironment().beforeLoadAd(activity, "baidu")
        val slotId = config.codeId
        if (Logger.isDebug()) {
            Logger.log("[BaiduAdImpl|loadAd]code id:" + config.codeId)
        }
        // This branch makes no SDK request: it builds a URL from appKey and the slot id and hands
        // it straight to the URL listener.
        if (config.adPosType == 8) {
            // The cast throws ClassCastException if the config is not a BaiduAdSourceConfig; the
            // same holds for every cast below.
            val adSourceConfig: BaiduAdSourceConfig = config as BaiduAdSourceConfig
            val urlListener: BaiduCpuInfoByUrlListener = BaiduCpuInfoByUrlListener(listener, adSourceConfig)
            val url: String? = BaiduAdUtils.buildBaiduSourceUrl(appKey, slotId)
            urlListener.onUrlLoaded(url)
        } else if (config.adPosType == 15) {
            val adSourceConfig: BaiduAdSourceConfig = config as BaiduAdSourceConfig
            val cpuNativeAdListener: BaiduCpuNativeAdListener = BaiduCpuNativeAdListener(listener, adSourceConfig)
            val mNativeCPUManager: NativeCPUManager = NativeCPUManager(activity, slotId, cpuNativeAdListener)

            // 随机生成16位自定义用户id
            val builder: CPUAdRequest.Builder = CPUAdRequest.Builder()
            // Removing dashes leaves 32 hex chars and the first 16 are kept, e.g.
            // 123e4567-e89b-12d3-a456-426614174000 becomes 123e4567e89b12d3.
            var usId: String? = UUID.randomUUID().toString()
            usId = usId!!.replace("-", "")
            val customuserid: String = usId.substring(0, 16)
            builder.setDownloadAppConfirmPolicy(1)
            builder.setCustomUserId(customuserid)
            val cpuAdRequest: CPUAdRequest = builder.build()
            mNativeCPUManager.setRequestParameter(cpuAdRequest)
            // The page size is twice the configured count, so adCount 3 gives 6.
            mNativeCPUManager.setPageSize(adSourceConfig.adCount * 2)
            // The post-increment sends the current sequence and then advances the shared counter.
            mNativeCPUManager.loadAd(requestSeq++, adSourceConfig.cpuChannelId, true)
        } else if (config.adPosType == 18 || config.adPosType == 2) {
            val builder: RequestParameters.Builder = RequestParameters.Builder()
            builder.downloadAppConfirmPolicy(1)
            // The first matching substring wins, so a scene id like tingshu_infor_banner gets 350
            // by 400 rather than height 70. Scenes that match nothing keep the builder defaults.
            if (config.getSceneId().contains("tingshu_infor")) {
                builder.setWidth(350)
                builder.setHeight(400)
            } else if (config.getSceneId().contains("zhongcha_infor")) {
                builder.setWidth(350)
                builder.setHeight(400)
            } else if (config.getSceneId().contains("_banner")) {
                builder.setHeight(70)
            } else if (config.getSceneId().contains("diguang_infor")) {
                builder.setHeight(70)
            }
            val requestParameters: RequestParameters = builder.build()
            val adSourceConfig: BaiduAdSourceConfig = config as BaiduAdSourceConfig
            val listener1: BaiduFeedAdListener2 = BaiduFeedAdListener2(
                listener,
                adSourceConfig
            )
            val baiduNativeManager: BaiduNativeManager = BaiduNativeManager(activity, slotId)
            baiduNativeManager.loadFeedAd(requestParameters, listener1)
        } else {
            // adPosType values other than 8, 15, 18 and 2 end here.
            listener.onError(
                buildAdRequestNative(config), AbstractBaseSdkImp.ERROR_NOT_SUPPORTED,
                "广告类型 AdPosType 不支持"
            )
        }
    }

    override fun loadJumpAd(activity: Context?, config: AdSourceConfigBase?, listener: IJumpAdDataListener?) {
        var activity: Context? = activity
        activity = AdEnvironmentHolder.getEnvironment().beforeLoadAd(activity, "baidu")
        // A null config returns without calling the listener at all.
        if (config != null) {
            if (config.adPosType == 5) {
                val slotId = config.codeId
                val requestListener = BaiduRewardVideoAdRequestListener(config, listener)
                val rewardVideoAd = RewardVideoAd(activity, slotId, requestListener)
                // The listener receives the ad object before load() starts, so its callbacks can
                // reach the ad.
                requestListener.setRewardVideoAd(rewardVideoAd)
                rewardVideoAd.load()
            } else {
                listener?.onError(
                    buildAdRequestNative(config), AbstractBaseSdkImp.ERROR_NOT_SUPPORTED,
                    "广告类型 AdPosType 不支持"
                )
            }
        }
    }

    override fun loadSplashAd(
        activity: Context?, config: AdSourceConfigBase?, adContainer: ViewGroup?,
        listener: ISplashAdStateListener<Any?>?
    ) {
        // Because && binds tighter than ||, this means a non-null config with adPosType 4 or 201.
        // A null config falls through to onError.
        if (config != null && config.adPosType == 4
            || config != null && config.adPosType == 201
        ) {
            val adSourceConfig = config as BaiduAdSourceConfig
            val splashListener = BaiduSplashAdListener(listener, adSourceConfig)
            // The request size is the screen size in dp from BaiduAdUtils, and both extras are
            // passed as strings.
            val requestParameters: RequestParameters = RequestParameters.Builder()
                .setHeight(BaiduAdUtils.getScreenHeightDp(activity))
                .setWidth(BaiduAdUtils.getScreenWidthDp(activity))
                .addExtra("timeout", "4000")
                .addExtra("fetchAd", "false")
                .build()
            val splashAd = SplashAd(activity, adSourceConfig.codeId, requestParameters, splashListener)
            // As with the reward ad, the listener gets the splash ad before load() runs.
            splashListener.setSplashAd(splashAd)
            if (Logger.isDebug()) {
                Logger.log("[BaiduAdImpl|loadSplashAd]code id:" + config.codeId)
            }
            splashAd.load()
        } else {
            listener?.onError(
                buildAdRequestNative(config), AbstractBaseSdkImp.ERROR_NOT_SUPPORTED,
                "广告类型 AdPosType 不支持"
            )
        }
    }

    override fun loadAd(context: Context?, config: AdSourceConfigBase?, listener: AdViewListener?, adStateListener: IAdStateListener?) {
        // Splash loading skips this step, but this method runs it. The result is used by the 17
        // and 3 branches.
        val context2 = AdEnvironmentHolder.getEnvironment().beforeLoadAd(context, "baidu")
        val codeId = config?.codeId
        val adPosType = config?.adPosType
        // Nothing is awaited here: the CpuAdView is built and handed to onLoadedView right away as
        // a one-item list.
        if (adPosType != null && adPosType == 17) {
            var usId: String? = UUID.randomUUID().toString()
            usId = usId!!.replace("-", "")
            // Same trimming as the native branch: the UUID without dashes, cut to its first 16
            // characters.
            val customUserId = usId.substring(0, 16)
            val cpuWebRequest: CPUWebAdRequestParam = CPUWebAdRequestParam.Builder()
                .setCustomUserId(customUserId)
                .build()
            val activity: Activity = ProxyActivity.asActivity(context2)
            val cpuAdView = CpuAdView(
                activity, codeId, (config as BaiduAdSourceConfig).cpuChannelId,
                cpuWebRequest
            )
            listener?.onLoadedView(buildAdRequestNative(config), listOf(cpuAdView))
        } else if (adPosType != null && adPosType == 15) {
            // This branch passes the original context, not context2, and stores the listener in
            // cpuAdViewListener before load(false) is called on it.
            cpuAdViewListener = BaiduCpuNativeAdViewListener(
                context,
                listener,
                config as BaiduAdSourceConfig,
                adStateListener
            )
            cpuAdViewListener?.load(false)
        } else if (adPosType != null && adPosType == 3) {
            val builder: RequestParameters.Builder = RequestParameters.Builder()
            builder.downloadAppConfirmPolicy(1)
            // The config!! assertion holds because adPosType was read from config and is non-null
            // here.
            if (config!!.sceneId.contains("tingshu_infor")) {
                builder.setWidth(350)
            } else if (config.sceneId.contains("diguang_infor")) {
                builder.setHeight(70)
            }
            val requestParameters: RequestParameters = builder.build()
            val baiduNativeManager: BaiduNativeManager = BaiduNativeManager(context2, codeId)
            baiduNativeManager.loadExpressAd(
                requestParameters,
                BaiduFeedExpressAdListener(adStateListener, config as BaiduAdSourceConfig, listener)
            )
        } else {
            // Reached for a null config or any adPosType other than 17, 15 and 3. Both nulls pass
            // straight into buildAdRequestNative.
            listener?.onError(
                buildAdRequestNative(config), AbstractBaseSdkImp.ERROR_NOT_SUPPORTED,
                "广告类型 AdPosType 不支持"
            )
        }
    }

    /**
     * Nothing is released, including cpuAdViewListener.
     */
    override fun destroy() {}
}
