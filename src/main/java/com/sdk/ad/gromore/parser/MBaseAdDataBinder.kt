/*
 * Connects a GroMore-mediated TTNativeAd to the host's layout views and passes its interaction
 * events on to an IAdStateListener. binViewId turns the host's AdViewBinder ids into a
 * MediationViewBinder. bindAction later hands that binder to registerViewForInteraction, and
 * builds a fallback binder if binViewId was never called. Clicks, creative clicks and show events
 * go to the stored state listener. On show, the best eCPM is written to sourceConfig and a
 * download status listener is attached. The remaining overrides return fixed values or values read
 * from sourceConfig.
 */
package com.sdk.ad.gromore.parser

import app.ads.AdDebugUtil
import app.ads.AppContextHolder
import app.ads.DebugConfig
import app.ads.Logger
import app.ads.ViewClickHook
import adsdk.AdViewBinder
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder
import com.sdk.ad.base.interfaces.INativeAd
import com.sdk.ad.base.listener.IAdDownloadListener
import com.sdk.ad.base.listener.IAdStateListener
import com.sdk.ad.csj.parser.CSJBaseAdDataBinder
import com.sdk.ad.gromore.config.GroMoreAdSourceConfig

open class MBaseAdDataBinder(mAdItem: TTNativeAd, mAdConfig: GroMoreAdSourceConfig) : CSJBaseAdDataBinder(mAdItem, mAdConfig) {
    /**
     * Written by binViewId or by the fallback in bindAction, and read only when the ad is
     * registered; it is null until one of them runs.
     */
    private var viewBinder: MediationViewBinder? = null

    override fun binViewId(binderId: AdViewBinder) {
        viewBinder = MediationViewBinder.Builder(binderId.layoutId)
            .titleId(binderId.titleId)
            .descriptionTextId(binderId.descriptionTextId)
            .mainImageId(binderId.mainImageId)
            .iconImageId(binderId.iconImageId)
            .callToActionId(binderId.callToActionId)
            .sourceId(binderId.sourceId)
            .logoLayoutId(binderId.logoLayoutId)
            .mediaViewIdId(binderId.mediaViewId)
            .groupImage1Id(binderId.groupImage1Id)
            .groupImage2Id(binderId.groupImage2Id)
            .groupImage3Id(binderId.groupImage3Id)
            .addExtras(binderId.extras)
            .build()
    }

    /**
     * Bind action.
     * 绑定Action，并注册视图用于交互
     *
     * @param container The container is used to contain Ad.  [container]用于作为广告容器
     * @param clickViews The clickViews are the views which can receive click to trigger the Ad jump.
     * [clickViews]为可以触发点击跳转的视图
     * @param creativeViews The creativeViews are the views which can receive the click trigger ad creative jump.
     * [creativeViews]为可以触发创意跳转的视图
     */
    override fun bindAction(
        activity: Activity, container: ViewGroup, clickViews: List<View>, creativeViews: List<View>,
        dislikeView: View?, stateListener: IAdStateListener
    ) {
        this.stateListener = stateListener
        // The stored clickViews field gets creativeViews, and that list is what the download
        // status listener receives when the ad shows.
        this.clickViews = creativeViews
        dislikeView?.let {
            // A dislike view that already has a click listener is passed to ViewClickHook with a
            // listener that reports onAdClosed; a view without one gets the inherited
            // clickListener.
            if (dislikeView.hasOnClickListeners()) {
                ViewClickHook.hookClickListener(dislikeView, object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        this@MBaseAdDataBinder.stateListener?.onAdClosed(this@MBaseAdDataBinder, adView)
                    }
                })
            } else {
                dislikeView.setOnClickListener(clickListener)
            }
        }
        // Fallback for when binViewId was not called first: the container's own id is used as the
        // layout id, and no child view ids are mapped.
        if (viewBinder == null) {
            viewBinder = MediationViewBinder.Builder(container.id).build()
        }
        // The container's first child is registered, not the container, so that child must exist
        // and be a ViewGroup; with no child, getChildAt gives null and the cast throws.
        ttNativeAd.registerViewForInteraction(activity, container.getChildAt(0) as ViewGroup, clickViews, creativeViews,
                null, object : TTNativeAd.AdInteractionListener {
            override fun onAdCreativeClick(view: View?, ad: TTNativeAd?) {
                if (DebugConfig.enabled) {
                    Logger.debug("[CSJBaseAdDataBinder|onAdCreativeClick]")
                }
                this@MBaseAdDataBinder.stateListener?.onAdCreativeClick(this@MBaseAdDataBinder, adView)
            }

            override fun onAdClicked(view: View?, ad: TTNativeAd?) {
                if (DebugConfig.enabled) {
                    Logger.debug("[CSJBaseAdDataBinder|onAdClicked]")
                }
                // Plain clicks go through the inherited notifyAdClicked, while creative clicks
                // call the listener directly.
                notifyAdClicked(this@MBaseAdDataBinder.stateListener)
            }

            override fun onAdShow(ad: TTNativeAd?) {
                if (DebugConfig.enabled) {
                    Logger.debug("[CSJBaseAdDataBinder|onAdShow]")
                    AdDebugUtil.dump(ad)
                }
                // 记录最佳ecpm，取不到时为0
                sourceConfig.setCpm(ad?.mediationManager?.bestEcpm?.ecpm?.toFloat() ?: 0.0f)
                this@MBaseAdDataBinder.stateListener?.onAdShow(this@MBaseAdDataBinder, adView)
                // The download listener is set inside onAdShow, so it is registered only after a
                // show callback and is set again on every later one.
                ttNativeAd.setDownloadListener(
                    CSJBaseAdDataBinder.DownloadStatusTextListener(this@MBaseAdDataBinder.clickViews)
                ) // 下载监听
            }
        }, viewBinder)
    }

    override fun getAdContainer(context: Context, type: Int): View? {
        return super.getAdContainer(context, type)
    }

    override fun getNativeAd(): INativeAd = nativeAd

    override fun setAdDownloadListener(downloadListener: IAdDownloadListener) {}

    override fun getPluginContext(): Context = AppContextHolder.getContext()

    override fun isRegisterAtyLifecycleCallback(): Boolean = true

    /**
     * Compares the exact runtime class name, so a subclass of that activity returns false.
     */
    override fun isAdActivity(activity: Activity): Boolean {
        return activity.javaClass.name == "com.qq.e.ads.ADActivity"
    }

    /**
     * Both flags are read from sourceConfig on every call, so changes to the config show up
     * without rebinding.
     */
    override fun isDarkMode(): Boolean {
        return sourceConfig.isDarkMode
    }

    override fun isLimitImgHeight(): Boolean {
        return sourceConfig.isLimitImgHeight
    }
}
