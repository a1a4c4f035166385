package com.galvinor.ui.splash

import android.content.Intent
import android.os.Bundle
import com.alleza.base.XsBaseBindingActivity
import com.blankj.utilcode.util.SPUtils
import com.galvinor.databinding.ActivityXsSplashBinding
import com.galvinor.ui.main.XsMainActivity
import com.galvinor.view.PrivacyAgreementDialog
import com.galvinor.view.XsDeviceInfoAgreementDialog

/**
 * 启动页：首次启动先同意隐私协议与设备信息说明，再进入首页；不同意隐私协议则退出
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
            openMain()
            return
        }
        XsDeviceInfoAgreementDialog(this).apply { setAgreementListener { openMain() } }.show()
    }

    private fun openMain() {
        startActivity(Intent(this, XsMainActivity::class.java))
        finish()
    }

    override fun initParams() {}

    override fun handleArguments(arguments: Bundle?) {}

    override fun initListener() {}
}
