package com.galvinor.ui.splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.alleza.base.XsBaseBindingActivity
import com.blankj.utilcode.util.SPUtils
import com.galvinor.databinding.ActivityXsSplashBinding
import com.galvinor.ui.main.XsMainActivity
import com.galvinor.view.PrivacyAgreementDialog
import com.galvinor.view.XsDeviceInfoAgreementDialog
import app.ads.AdManager
import app.ads.AdSdkManager
import app.ads.AdStrategyManager
import app.ads.OaidHelper
import com.sdk.ad.MockedAdSdkImpl
import com.sdk.ad.AdSdk
import com.sdk.ad.base.config.AdSourceConfigBase
import com.sdk.ad.base.interfaces.IAdRequestNative
import com.sdk.ad.base.listener.ISplashAdStateRequestListener
import com.sdk.ad.cache.AdCacheListManager
import com.sdk.ad.cache.IAdCacheListenerWrapper

/**
 * 启动页：首次启动先同意隐私协议与设备信息说明，再进入首页；不同意隐私协议则退出
 * Before the main screen the splash scene's ad is requested into the cache and shown from it in
 * xsSplashAdContainer; its end (dismissed, skipped, time over) or any error goes on to the main screen,
 * as do ads switched off and a splash scene that no network of the build serves.
 */
class XsSplashActivity : XsBaseBindingActivity<ActivityXsSplashBinding>() {

    private val sp = SPUtils.getInstance("xs_sp_setting")

    override fun initData() {
        if (sp.getBoolean("XS_SP_AGREE_PRIVACY")) {
            showDeviceInfo()
            return
        }
        PrivacyAgreementDialog(this).apply {
            setOnResultListener { agree ->
                if (agree) {
                    sp.put("XS_SP_AGREE_PRIVACY", true)
                    showDeviceInfo()
                } else {
                    finish()
                }
            }
        }.show()
    }

    private fun showDeviceInfo() {
        if (sp.getBoolean("XS_SP_SHOW_DEVICE_INFO_DIALOG")) {
            showSplashAd()
            return
        }
        XsDeviceInfoAgreementDialog(this).apply { setAgreementListener { showSplashAd() } }.show()
    }

    private fun showSplashAd() {
        OaidHelper.initOaid(this)   // the advertising id, once the user has agreed to the device-info notice
        // ads switched off (the strategy's shield rule), or no network of the build serves the splash scene
        // (only AdManager's mocks): nothing to wait for
        val scene = AdStrategyManager.getInstance(this).getSceneConfig(SPLASH_SCENE)
        if (!AdSdkManager.getInstance().isAdSwitchOn || scene == null || scene.configList.none { it.canShow() && AdManager.getInstance().obtainAdSdk(it.config.adId) !is MockedAdSdkImpl }) {
            openMain()
            return
        }
        AdCacheListManager.getInstance().requestAdWithListener(this, "splash", SPLASH_SCENE,
            object : IAdCacheListenerWrapper(SPLASH_SCENE, 2, null) {
                override fun onLoadSuccess(requestAd: IAdRequestNative?, ad: Any?) = showFromCache()
                override fun onError(requestAd: IAdRequestNative?, errorCode: Int, msg: String?) = showFromCache()
                override fun onCacheFull(sceneId: String?) = showFromCache()
            })
    }

    private fun showFromCache() {
        AdSdk.loadSplashAd(this, SPLASH_SCENE, binding.xsSplashAdContainer, object : ISplashAdStateRequestListener<View> {
            override fun onAdLoad(adRequest: IAdRequestNative?, ad: View?) = runOnUiThread {
                (ad?.parent as? ViewGroup)?.removeView(ad)
                binding.xsSplashAdContainer.removeAllViews()
                binding.xsSplashAdContainer.addView(ad)
            }
            override fun onError(adRequest: IAdRequestNative?, errorCode: Int, message: String?) = runOnUiThread { openMain() }
            override fun onADDismissed(adRequest: IAdRequestNative?) = runOnUiThread { openMain() }
            override fun onAdSkip(adRequest: IAdRequestNative?) = runOnUiThread { openMain() }
            override fun onAdTimeOver(adRequest: IAdRequestNative?) = runOnUiThread { openMain() }
            override fun onAdShow(adRequest: IAdRequestNative?, view: View?) {}
            override fun onADClicked(adRequest: IAdRequestNative?) {}
            override fun onStartRequest(config: AdSourceConfigBase?) {}
            override fun onNodeFailed(adRequest: IAdRequestNative?, errorCode: Int, message: String?) {}
        })
    }

    private fun openMain() {
        if (isFinishing) return
        startActivity(Intent(this, XsMainActivity::class.java))
        finish()
    }

    override fun initParams() {}

    override fun handleArguments(arguments: Bundle?) {}

    override fun initListener() {}

    companion object {
        const val SPLASH_SCENE = "splash"
    }
}
