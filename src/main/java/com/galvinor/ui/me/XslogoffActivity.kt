/*
 * Shows the account-removal terms with a consent toggle and moves on to the code check only when
 * it is ticked.
 */
package com.galvinor.ui.me

import android.os.Bundle
import com.alleza.base.XsBaseBindingActivity
import com.alleza.ktx.setDebouncedClick
import com.blankj.utilcode.util.ActivityUtils
import com.galvinor.R
import com.galvinor.databinding.ActivityXslogoffBinding

/** 注销账号: the terms; with consent, the code check (XsLogoffVerifyActivity) follows. */
class XslogoffActivity : XsBaseBindingActivity<ActivityXslogoffBinding>() {
    private var consent = false

    override fun initParams() {}
    override fun handleArguments(savedInstanceState: Bundle?) {}
    override fun initData() {}

    override fun initListener() {
        binding.consentIcon.setDebouncedClick {
            consent = !consent
            binding.consentIcon.setImageResource(if (consent) R.mipmap.xs_checked_icon else R.mipmap.xs_uncheck_icon)
        }
        binding.confirmText.setDebouncedClick {
            // Without consent only a toast shows and the screen stays.
            if (!consent) return@setDebouncedClick showToast("请先同意注销协议")
            ActivityUtils.startActivity(XsLogoffVerifyActivity::class.java)
            // Closing this screen means back from the code check leaves the removal flow instead
            // of returning to the terms.
            finish()
        }
    }
}
