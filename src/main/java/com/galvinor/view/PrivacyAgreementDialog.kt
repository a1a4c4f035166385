/*
 * Shows a centered privacy consent dialog that does not close on outside taps, with two tappable
 * links in its text, and reports the user's choice as a Boolean. initListener builds the spanned
 * text. Its two clickable spans open XsCommonWebActivity with a url built from
 * BaseUrlProvider.hostUrl. initData wires the agree and disagree buttons to the listener given
 * through setOnResultListener, then dismisses.
 */
package com.galvinor.view

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.alleza.base.BaseBindingDialog
import com.alleza.net.BaseUrlProvider
import com.alleza.ktx.onSingleClick
import com.alleza.ui.web.XsCommonWebActivity
import com.alleza.view.NoUnderlineClickableSpan
import com.galvinor.R
import com.galvinor.databinding.DialogXsPrivacyAgreementBinding

/**
 * 隐私协议弹窗
 */
class PrivacyAgreementDialog(context: Context): BaseBindingDialog<DialogXsPrivacyAgreementBinding>(context, R.style.xs_comment_dialogTheme) {

    /**
     * Opens the web activity with the url extra set to hostUrl followed by the useragreement path.
     */
    private class UserAgreementSpan: NoUnderlineClickableSpan() {
        override fun onClick(widget: View) {
            val bundle = Bundle()
            bundle.putString("url", BaseUrlProvider.hostUrl + "useragreement")
            ActivityUtils.startActivity(bundle, XsCommonWebActivity::class.java)
        }
    }

    /**
     * Works like UserAgreementSpan but uses the privacypolicy path.
     */
    private class PrivacyPolicySpan: NoUnderlineClickableSpan() {
        override fun onClick(widget: View) {
            val bundle = Bundle()
            bundle.putString("url", BaseUrlProvider.hostUrl + "privacypolicy")
            ActivityUtils.startActivity(bundle, XsCommonWebActivity::class.java)
        }
    }

    /**
     * Optional; if it is never set, both buttons only dismiss the dialog.
     */
    private var resultListener: ((Boolean) -> Unit)? = null

    override fun inflateBinding(): DialogXsPrivacyAgreementBinding {
        return DialogXsPrivacyAgreementBinding.inflate(layoutInflater)
    }

    init {
        window?.let { window ->
            val lp = window.attributes
            // Dialog width is 75% of the screen width.
            lp.width = (ScreenUtils.getScreenWidth() * 0.75).toInt()
            window.setGravity(Gravity.CENTER)
            window.attributes = lp
        }
        // Outside taps are ignored, so the dialog has to be closed through its buttons or the
        // window's own cancel handling.
        setCanceledOnTouchOutside(false)
    }

    override fun initListener() {
        val spannableString = SpannableString("个人信息保护指引\n欢迎使用岚视!我们将通过《用户服务协议》和《隐私政策》，帮助你了解我们为你提供的服务，及收集、处理个人信息的方式。点击“同意”按钮代表你已同意前述协议及以下约定。\n1.在仅浏览时，我们可能会申请系统设备权限收集国际移动设备识别码，以及收集其他设备信息如网络设备硬件地址、位置信息、日志信息，用于识别设备进行信息推送和安全风控，并申请存储权限，用于下载及缓存相关文件。\n2.上述权限以及摄像头、麦克风、相册、存储空间、位置信息、等敏感权限均不会默认或强制开启收集信息。\n3.为实现信息分享、参加相关活动、综合统计分析等目的所必需，我们可能会调用剪切板并使用与功能相关的最小必要信息 (口令、链接、统计参数等)\n4.登录后，你和你的互关朋友之间可以看到对方的在线状态。如果你不希望你的在线状态被看见，可在隐私设置中关闭在线状态的展示。")
        // The offsets are fixed character indices. The heading plus its newline take 0 to 8 and
        // the text before the first title ends at 20, so 21 to 29 covers the eight characters of
        // 《用户服务协议》. After the one character 和, 30 to 36 covers the six characters of 《隐私政策》. Any
        // edit before these titles shifts the links.
        spannableString.setSpan(UserAgreementSpan(), 21, 29, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(PrivacyPolicySpan(), 30, 36, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod is required for the clickable spans to receive taps.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContent.setText(spannableString, TextView.BufferType.SPANNABLE)
        // A transparent highlight hides the colored background that would otherwise flash on a
        // pressed link.
        binding.tvContent.highlightColor = ContextCompat.getColor(context, android.R.color.transparent)
    }

    override fun initView() {

    }

    override fun initData() {
        binding.tvAgree.onSingleClick {
            // The listener runs before dismiss, with true for agree and false for disagree.
            resultListener?.invoke(true)
            dismiss()
        }
        binding.tvDisagree.onSingleClick {
            resultListener?.invoke(false)
            dismiss()
        }
    }

    override fun initParams() {

    }

    fun setOnResultListener(listener: (Boolean) -> Unit) {
        resultListener = listener
    }
}
