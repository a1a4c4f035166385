/*
 * Shows the session user's coin balance and whether an ID card is on record, and opens the
 * wallet's sub-screens. The values are read in onResume, so session changes made on those screens
 * show on return.
 */
package com.galvinor.ui.me

import android.os.Bundle
import com.alleza.api.UserSession
import com.alleza.base.XsBaseBindingActivity
import com.alleza.ktx.setDebouncedClick
import com.alleza.net.BaseUrlProvider
import com.blankj.utilcode.util.ActivityUtils
import com.galvinor.databinding.ActivityXsMyWalletBinding

/** 我的钱包: the coin balance, top-up, transaction details, verification and the withdrawal page. */
class XsMyWalletActivity : XsBaseBindingActivity<ActivityXsMyWalletBinding>() {
    override fun initParams() {}
    override fun handleArguments(savedInstanceState: Bundle?) {}
    override fun initData() {}

    override fun onResume() {
        super.onResume()
        val user = UserSession.user
        // With no user the balance shows 0.
        binding.xsWalletTvXscostnum.text = "${user?.xsCostNum ?: 0}"
        binding.xsWalletTvVerifyState.text =
            if (user?.idCard.isNullOrEmpty()) "未认证" else "已认证"
    }

    override fun initListener() {
        binding.xsWalletRlTransactionDetail.setDebouncedClick {
            ActivityUtils.startActivity(XsTransactionDetailActivity::class.java)
        }
        binding.xsWalletTvPay.setDebouncedClick {
            ActivityUtils.startActivity(XsCoinPayActivity::class.java)
        }
        binding.xsWalletClVerify.setDebouncedClick {
            // Same test as the label in onResume: a nonempty idCard opens the verified page,
            // otherwise the verification form.
            val verified = !UserSession.user?.idCard.isNullOrEmpty()
            ActivityUtils.startActivity(if (verified) XsVerifiedActivity::class.java else XsVerifyActivity::class.java)
        }
        binding.xsWalletClIncome.setDebouncedClick {
            // The withdrawal page is web content at the host URL plus "withdrawal", passed in the
            // url extra.
            ActivityUtils.startActivity(Bundle().apply { putString("url", BaseUrlProvider.getHostUrl() + "withdrawal") },
                XsActiveForGetMoneyWebActivity::class.java)
        }
    }
}
