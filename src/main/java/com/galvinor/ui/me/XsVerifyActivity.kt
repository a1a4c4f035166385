/*
 * Collects a name and an ID card number and sends them with loginByIdCard once both are nonempty
 * and the agreement is ticked. On success the returned user is saved to the session and
 * VerifySuccessEvent is posted. The content then becomes the success layout; on failure it becomes
 * the failure layout with the error message. Both layouts are set on this same activity, so their
 * buttons either finish it or recreate it for another try.
 */
package com.galvinor.ui.me

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.alleza.base.XsBaseBindingActivity
import com.alleza.ktx.setDebouncedClick
import com.alleza.net.ApiCallback
import com.alleza.repository.UserRepository
import com.galvinor.R
import com.galvinor.bean.event.VerifySuccessEvent
import com.galvinor.databinding.ActivityVerifyFailureBinding
import com.galvinor.databinding.ActivityVerifySuccessBinding
import com.galvinor.databinding.ActivityXsAuthenticationBinding
import com.skydoves.sandwich.operator
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/** 实名认证: name and ID card number, with the agreement; the answer shows the success or failure page. */
class XsVerifyActivity : XsBaseBindingActivity<ActivityXsAuthenticationBinding>() {
    /**
     * Toggled only by the agreement icon and not saved, so it starts unticked each time, including
     * after recreate.
     */
    private var agreed = false

    override fun initParams() {}
    override fun handleArguments(savedInstanceState: Bundle?) {}
    override fun initData() {}

    override fun initListener() {
        binding.xsVerifyIvBack.setDebouncedClick { finish() }
        binding.xsVerifyIvAgreement.setDebouncedClick {
            agreed = !agreed
            binding.xsVerifyIvAgreement.setImageResource(if (agreed) R.mipmap.xs_checked_icon else R.mipmap.xs_uncheck_icon)
        }
        binding.xsVerifyTvOk.setDebouncedClick {
            val name = binding.xsVerifyEtName.text.toString().trim()
            val idCard = binding.xsVerifyEtIdcard.text.toString().trim()
            when {
                // The checks run in this order, so empty fields are reported before a missing
                // agreement.
                name.isEmpty() || idCard.isEmpty() -> showToast("请输入姓名和身份证号")
                !agreed -> showToast("请先同意认证协议")
                else -> lifecycleScope.launch {
                    UserRepository.getInstance().loginByIdCard(name, idCard).operator(ApiCallback({
                        UserRepository.getInstance().saveUserInfo(it)
                        EventBus.getDefault().post(VerifySuccessEvent(true))
                        // Once the content is replaced, the form's binding views are no longer
                        // shown; only the new layout's buttons act.
                        setContentView(ActivityVerifySuccessBinding.inflate(layoutInflater).apply {
                            btnReturnHome.setDebouncedClick { finish() }
                        }.root)
                    }, { error ->
                        setContentView(ActivityVerifyFailureBinding.inflate(layoutInflater).apply {
                            textErrMessage.text = error.message
                            btnReturnHome.setDebouncedClick { finish() }
                            // recreate rebuilds the activity with the form layout, and agreed is
                            // back to false.
                            btnRecollect.setDebouncedClick { recreate() }
                        }.root)
                    }))
                }
            }
        }
    }
}
