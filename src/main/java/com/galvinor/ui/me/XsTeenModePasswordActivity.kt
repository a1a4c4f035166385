/*
 * Handles the teen-mode password typed into a code view, and every finished entry goes through
 * check. Type 1 takes the password twice, then stores it with the on flag. Type 2 compares the
 * entry with the stored password and clears the flag. Both values live in the SPUtils file
 * xs_sp_setting under XS_SP_SHOW_TEEN_MODE_PASSWORD and XS_SP_SHOW_TEEN_MODE_OPEN.
 */
package com.galvinor.ui.me

import android.os.Bundle
import android.view.View
import com.alleza.base.XsBaseBindingActivity
import com.blankj.utilcode.util.SPUtils
import com.galvinor.databinding.ActivityXsTeenModePasswordBinding
import com.jyn.vcview.VerificationCodeView

/**
 * 青少年模式密码: type 1 sets a password (typed twice) and turns teen mode on; type 2 turns it off
 * when the stored password is typed, and refuses any other.
 */
class XsTeenModePasswordActivity : XsBaseBindingActivity<ActivityXsTeenModePasswordBinding>() {
    private var type = 1
    /**
     * The first entry while setting a password; null means the next entry counts as a first one.
     */
    private var first: String? = null
    private val sp get() = SPUtils.getInstance("xs_sp_setting")

    override fun initParams() {}

    override fun handleArguments(savedInstanceState: Bundle?) {
        // check tests only for 2, so a missing extra or any other value behaves as setting.
        type = intent.getIntExtra("type", 1)
    }

    override fun initData() {
        binding.firstText.text = if (type == 1) "设置密码" else "输入密码"
        binding.secondText.text = if (type == 1) "开启青少年模式需先设置独立密码" else "输入密码以关闭青少年模式"
    }

    override fun initListener() {
        binding.xsTeenModePassword.setOnCodeFinishListener(object : VerificationCodeView.OnCodeFinishListener {
            override fun onTextChange(view: View, content: String) {}
            override fun onComplete(view: View, content: String) = check(content)
        })
    }

    private fun check(password: String) {
        when {
            type == 2 && password == sp.getString("XS_SP_SHOW_TEEN_MODE_PASSWORD") -> {
                sp.put("XS_SP_SHOW_TEEN_MODE_OPEN", false)
                showToast("青少年模式已关闭")
                finish()
            }
            // Type 2 never reaches the branches below, so a wrong entry cannot set a password.
            type == 2 -> showToast("密码错误")
            first == null -> {
                first = password
                binding.secondText.text = "请再次输入密码"
            }
            first == password -> {
                sp.put("XS_SP_SHOW_TEEN_MODE_PASSWORD", password)
                sp.put("XS_SP_SHOW_TEEN_MODE_OPEN", true)
                showToast("青少年模式已开启")
                finish()
            }
            else -> {
                // A mismatch starts over from the first entry; for example, 1234 then 1243 needs
                // the password typed twice again.
                first = null
                showToast("两次密码不一致")
                binding.secondText.text = "请重新设置密码"
            }
        }
        // Clears the field for the next entry unless the screen is closing.
        if (!isFinishing) binding.xsTeenModePassword.setEmpty()
    }
}
