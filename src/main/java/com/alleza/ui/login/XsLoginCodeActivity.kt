/*
 * Logs a user in by phone and SMS code. The get-code button checks the phone, asks UserRepository
 * to send a code, keeps the returned redisId and locks itself behind a 60-second countdown. The
 * login button checks phone, code and the agreement box, then registers with phone, code and the
 * stored redisId, saving the user and closing on success. Both requests run in lifecycleScope and
 * show failures as a toast of the error message.
 */
package com.alleza.ui.login

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.alleza.R
import com.alleza.base.XsBaseBindingActivity
import com.alleza.databinding.ActivityXsLoginCodeBinding
import com.alleza.ktx.countDown
import com.alleza.ktx.setThrottledClick
import com.alleza.net.ApiCallback
import com.alleza.net.BaseUrlProvider
import com.alleza.repository.UserRepository
import com.alleza.ui.web.XsCommonWebActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.RegexUtils
import com.skydoves.sandwich.operator
import kotlinx.coroutines.launch

/**
 * 手机号 + 验证码登录（未注册的手机号登录即注册）
 */
class XsLoginCodeActivity : XsBaseBindingActivity<ActivityXsLoginCodeBinding>() {

    /** 发送验证码时服务端返回，登录时随验证码提交 */
    private var redisId = ""

    /** 是否已勾选同意协议 */
    private var agreed = false

    override fun handleArguments(arguments: Bundle?) {}

    override fun initParams() {}

    override fun initData() {}

    override fun initListener() {
        binding.imageView.setThrottledClick { finish() }
        // agreed starts false and each tap flips it; the checkbox image is its only visible state,
        // so the two change together.
        binding.agreementCheckbox.setThrottledClick {
            agreed = !agreed
            binding.agreementCheckbox.setImageResource(if (agreed) R.mipmap.xs_checked_icon else R.mipmap.xs_uncheck_icon)
        }
        binding.privacyAgreementTextView.setThrottledClick {
            val bundle = Bundle()
            // The page opens in the shared web screen, which reads this url extra.
            bundle.putString("url", BaseUrlProvider.getHostUrl() + "privacypolicy")
            ActivityUtils.startActivity(bundle, XsCommonWebActivity::class.java)
        }
        binding.getAuthCodeTextView.setThrottledClick { sendCode() }
        binding.loginTextView.setThrottledClick { login() }
    }

    /** 校验手机号，不合格时提示并返回 null */
    private fun checkedPhone(): String? {
        val phone = binding.phoneEditText.text.toString().trim()
        // Empty input is tested first so it gets its own message instead of the format one.
        when {
            phone.isEmpty() -> showToast("请输入手机号")
            !RegexUtils.isMobileSimple(phone) -> showToast("请输入正确的手机号")
            else -> return phone
        }
        return null
    }

    private fun sendCode() {
        val phone = checkedPhone() ?: return
        lifecycleScope.launch {
            UserRepository.getInstance().sendPhoneCode(phone).operator(ApiCallback({
                redisId = it.redisId
                showToast("验证码已发送")
                // 60 秒内不能重复获取
                countDown(60, {
                    binding.getAuthCodeTextView.isEnabled = false
                }, {
                    // Shows 59s first, then counts down to 0s.
                    binding.getAuthCodeTextView.text = "${it}s"
                }, {
                    binding.getAuthCodeTextView.isEnabled = true
                    binding.getAuthCodeTextView.text = "获取验证码"
                })
            }, {
                showToast(it.message)
            }))
        }
    }

    private fun login() {
        val phone = checkedPhone() ?: return
        val code = binding.authCodeEditText.text.toString().trim()
        if (code.isEmpty()) {
            showToast("请输入验证码")
            return
        }
        if (!agreed) {
            showToast("请先阅读并同意用户协议和隐私政策")
            return
        }
        lifecycleScope.launch {
            // Login does not require a code request first; redisId is sent as whatever the last
            // successful send stored.
            UserRepository.getInstance().registerByPhone(phone, code, redisId).operator(ApiCallback({
                UserRepository.getInstance().saveUserInfo(it)
                showToast("登录成功")
                finish()
            }, {
                showToast(it.message)
            }))
        }
    }
}
