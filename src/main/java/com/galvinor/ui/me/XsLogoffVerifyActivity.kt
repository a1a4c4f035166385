/*
 * Runs the last step of removing the account. It shows the session user's phone number, asks for a
 * code for it, and sends the typed code with the removal request. On success it sends a local
 * logout broadcast and closes. The broadcast's action is the app's package name followed by
 * ApiConstants.ACTION_LOGOUT_BROADCAST.
 */
package com.galvinor.ui.me

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alleza.api.ApiConstants
import com.alleza.api.UserSession
import com.alleza.base.XsBaseBindingActivity
import com.alleza.ktx.setDebouncedClick
import com.alleza.net.ApiCallback
import com.alleza.repository.UserRepository
import com.blankj.utilcode.util.AppUtils
import com.galvinor.databinding.ActivityXsLogoffVerifyBinding
import com.skydoves.sandwich.operator
import kotlinx.coroutines.launch

/** The log-off check: an SMS code to the account's phone; then the account is removed and the session ends. */
class XsLogoffVerifyActivity : XsBaseBindingActivity<ActivityXsLogoffVerifyBinding>() {
    /**
     * Read from the session on each access rather than kept, so it follows the current user; a
     * missing user or phone gives an empty string.
     */
    private val phone get() = UserSession.user?.phone ?: ""

    override fun initParams() {}
    override fun handleArguments(savedInstanceState: Bundle?) {}

    override fun initData() {
        binding.xsLogoffVerifyPhone.text = phone
        binding.xslogoffVerifyCode.setEtNumber(6)
    }

    override fun initListener() {
        binding.xsLogoffVerifyGetCode.setDebouncedClick {
            lifecycleScope.launch {
                // Only a toast reports the result; nothing is kept, and the confirm button reads
                // the code straight from the field.
                UserRepository.getInstance().sendPhoneCode(phone, 3).operator(ApiCallback({ showToast("验证码已发送") }, { showToast(it.message) }))
            }
        }
        binding.xsLogoffTvConfirm.setDebouncedClick {
            lifecycleScope.launch {
                UserRepository.getInstance().logoff(binding.xslogoffVerifyCode.text.toString()).operator(ApiCallback({
                    showToast("账号已注销")
                    // LocalBroadcastManager delivers only inside this process, to receivers
                    // registered for the same package-prefixed action; this screen does no logout
                    // work itself.
                    LocalBroadcastManager.getInstance(this@XsLogoffVerifyActivity)
                        .sendBroadcast(Intent(AppUtils.getAppPackageName() + ApiConstants.ACTION_LOGOUT_BROADCAST))
                    finish()
                }, { showToast(it.message) }))
            }
        }
    }
}
