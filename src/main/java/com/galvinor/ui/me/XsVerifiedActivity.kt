/*
 * Shows the signed-in user's verified real name and ID card number from the current session, with
 * a notice and the service phone number, under a transparent status bar. The back icon closes the
 * screen.
 */
package com.galvinor.ui.me

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.alleza.api.UserSession
import com.alleza.base.XsBaseBindingActivity
import com.alleza.ktx.setDebouncedClick
import com.galvinor.R
import com.galvinor.databinding.ActivityXsVerifiedBinding

class XsVerifiedActivity : XsBaseBindingActivity<ActivityXsVerifiedBinding>() {
    override fun initParams() {
    }

    override fun initData() {
        // The notice says the identity can't be changed once verified, followed by the service
        // phone string resource.
        binding.xsVerifyTvPhone.setText("实名后无法更改，有问题请联系客服" + getString(com.alleza.R.string.xs_service_phone))

        // If there is no session user, both fields receive null, which leaves them blank.
        binding.xsVerifyTvName.text = UserSession.user?.releaseName
        binding.xsVerifyTvIdcard.text = UserSession.user?.idCard
    }

    override fun handleArguments(savedInstanceState: Bundle?) {
    }

    override fun initListener() {
        binding.xsVerifyIvBack.setDebouncedClick {
            finish()
        }
    }

    override fun initImmersionBar() {
        // fitsSystemWindows keeps the content clear of the transparent bars, and the dark font
        // keeps the status icons readable.
        ImmersionBar.with(this, false)
            .statusBarColor(R.color.transparent)
            .navigationBarColor(R.color.transparent)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()
    }
}
