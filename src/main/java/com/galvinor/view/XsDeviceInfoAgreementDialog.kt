/*
 * Shows a centred dialog that explains why the app collects the network IP address and device
 * identifiers, and reports the user's choice to a callback. Both buttons record in the
 * "xs_sp_setting" preferences that the dialog has been answered, then close it.
 */
package com.galvinor.view

import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.alleza.base.BaseBindingDialog
import com.alleza.ktx.setDebouncedClick
import com.galvinor.R
import com.galvinor.databinding.DialogXsDeviceInfoAgreementBinding

class XsDeviceInfoAgreementDialog(context: Context) : BaseBindingDialog<DialogXsDeviceInfoAgreementBinding>(context,
    R.style.xs_comment_dialogTheme) {

    private var agreementListener: ((isAgree: Boolean) -> Unit)? = null

    init {
        // When window is null, the default size and gravity are kept.
        window?.let { window ->
            val attr = window.attributes
            // The width is three quarters of the screen width, so 1080 gives 810.
            attr.width = (ScreenUtils.getScreenWidth() * 0.75).toInt()
            window.setGravity(Gravity.CENTER)
            // The attributes are assigned back so that the new width takes effect.
            window.attributes = attr
        }
        // Outside taps do not close the dialog, so an answer normally comes from one of the two
        // buttons.
        setCanceledOnTouchOutside(false)
    }

    override fun inflateBinding(): DialogXsDeviceInfoAgreementBinding {
        return DialogXsDeviceInfoAgreementBinding.inflate(layoutInflater)
    }

    override fun initView() {}

    override fun initData() {
        binding.xsPrivacyAgreementTvAgree.setDebouncedClick {
            // The callback runs before the flag is saved and the dialog is dismissed. Agreeing and
            // disagreeing store the same true value, so the flag records only that a choice was
            // made, not which one.
            agreementListener?.invoke(true)
            SPUtils.getInstance("xs_sp_setting")
                .put("XS_SP_SHOW_DEVICE_INFO_DIALOG", true)
            dismiss()
        }
        binding.xsPrivacyAgreementTvDisagree.setDebouncedClick {
            agreementListener?.invoke(false)
            SPUtils.getInstance("xs_sp_setting")
                .put("XS_SP_SHOW_DEVICE_INFO_DIALOG", true)
            dismiss()
        }
    }

    override fun initParams() {}

    override fun initListener() {
        val spannableString = SpannableString("1、获取网络IP地址权限说明\n" +
                "为了保障软件与服务的安全运行、运营的质量及效率，需要获取您的IP地址权限。\n" +
                "2、获取设备识别码权限说明\n" +
                "为了保障软件与服务的安全运行、运营的质量及效率，需要获取您的设备识别码（如：IMEI/MEID、WLAN MAC地址）")
        // LinkMovementMethod lets clickable spans in the text respond to taps, and the transparent
        // highlight hides the press colour on them.
        binding.xsPrivacyAgreementTvContent.setMovementMethod(LinkMovementMethod.getInstance())
        binding.xsPrivacyAgreementTvContent.setText(spannableString, TextView.BufferType.SPANNABLE)
        binding.xsPrivacyAgreementTvContent.setHighlightColor(ContextCompat.getColor(context, android.R.color.transparent))
    }

    fun setAgreementListener(listener: (isAgree: Boolean) -> Unit) {
        this.agreementListener = listener
    }
}
