/*
 * Shows a centered, fixed-width dialog that explains, in one styled line per group, why the app
 * asks for camera, microphone, storage or location access. The caller fills `permissions`,
 * optionally registers a listener, then calls `showDialog`, which builds the text from the list
 * before showing. The agree and disagree buttons report true or false to the listener and then
 * close the dialog. Touching outside the dialog does not close it.
 */
package com.galvinor.view

import android.Manifest
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ScreenUtils
import com.alleza.base.BaseBindingDialog
import com.alleza.ktx.setDebouncedClick
import com.galvinor.R
import com.galvinor.databinding.DialogXsPermissionExplainBinding

/**
 * 通用权限说明弹窗
 */
class PermissionExplainDialog(context: Context) : BaseBindingDialog<DialogXsPermissionExplainBinding>(context,com.alleza.R.style.xs_comment_dialogTheme) {
    /**
     * When no listener is set, both buttons only dismiss.
     */
    private var listener: ((Boolean) -> Unit)? = null // true 同意，false 不同意
    /**
     * This must be filled before showDialog, because the text is read from it there. Entries
     * outside the four groups add nothing, and an empty list leaves the content blank.
     */
    var permissions: MutableList<String> = mutableListOf() // 权限列表
    init{
        window?.apply{
            // 设置 window 属性
            val params = attributes
            // The dialog is three quarters as wide as the screen.
            params.width = (ScreenUtils.getScreenWidth() * 0.75).toInt()
            setGravity(Gravity.CENTER)
            attributes = params
        }
        setCanceledOnTouchOutside(false)
    }
    override fun initView() {
    }
    override fun initListener() {
    }
    override fun initData() {
        // The listener runs before dismiss, so it sees the dialog still open.
        binding.xsPermissionExplainTvAgree.setDebouncedClick {
            listener?.invoke(true)
            dismiss()
        }
        binding.xsPermissionExplainTvDisagree.setDebouncedClick {
            listener?.invoke(false)
            dismiss()
        }
    }
    override fun initParams() {
    }
    override fun inflateBinding(): DialogXsPermissionExplainBinding =
        DialogXsPermissionExplainBinding.inflate(layoutInflater)
    /**
     * 构建不同权限的说明文字
     */
    private fun buildPermissionText() {
        // Sections are appended in a fixed order (camera, microphone, storage, location), whatever
        // the order of `permissions`.
        val spannableBuilder = SpannableStringBuilder()

        // 检查相机权限
        if (permissions.contains(Manifest.permission.CAMERA)) {
            val title = "相机:用于拍照、录制视频等场景"
            val spannable = SpannableString(title)
            // The range 0..3 covers "相机:", so only the label and its colon are dark and bold.
            spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.xs_c_ff333333)), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(StyleSpan(Typeface.BOLD), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableBuilder.append(spannable)
        }

        // 检查麦克风权限
        if (permissions.contains(Manifest.permission.RECORD_AUDIO)) {
            // A newline is added only when an earlier section exists. This keeps the first line
            // from starting blank.
            val prefix = if (spannableBuilder.isEmpty()) "" else "\n"
            val title = "${prefix}麦克风:用于录制音频、发送语音消息等功能"
            val spannable = SpannableString(title)
            // Span end = prefix length + 4 ("麦克风:"). After the camera line this is 1 + 4 = 5, so
            // the newline plus the label is styled.
            spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.xs_c_ff333333)), 0, prefix.length + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(StyleSpan(Typeface.BOLD), 0, prefix.length + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableBuilder.append(spannable)

        }

        // 检查存储权限
        if (permissions.any { it in listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE) }) {
            val prefix = if (spannableBuilder.isEmpty()) "" else "\n"
            val title = "${prefix}存储空间/照片:用于在添加、制作、上传、发布、分享、下载、搜索和视频等场景中读取和写入相册和文件内容。"
            val spannable = SpannableString(title)
            // The 8 covers "存储空间/照片:" (4 + 1 + 2 + 1 characters).
            spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.xs_c_ff333333)), 0, prefix.length + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(StyleSpan(Typeface.BOLD), 0, prefix.length + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableBuilder.append(spannable)
        }

        // 检查位置权限
        if (permissions.any { it in listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION) }) {
            val prefix = if (spannableBuilder.isEmpty()) "" else "\n"
            val title = "${prefix}位置权限:为您提供发布内容、评论等功能的位置标记，辅助示例平台规范内容、管理舆情、保障整个平台内容的安全性、合法性。"
            val spannable = SpannableString(title)
            // The 5 covers "位置权限:".
            spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.xs_c_ff333333)), 0, prefix.length + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(StyleSpan(Typeface.BOLD), 0, prefix.length + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableBuilder.append(spannable)
        }
        // 设置可点击的文字样式
        binding.xsPermissionExplainTvContent.movementMethod = LinkMovementMethod.getInstance()
        // The builder is new on every call, so each showDialog replaces the text rather than
        // appending to it.
        binding.xsPermissionExplainTvContent.text = spannableBuilder
    }

    /**
     * A later call replaces the earlier listener.
     */
    fun setListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

    /**
     * Calling show() directly would skip buildPermissionText and leave the content unset.
     */
    fun showDialog(){
        buildPermissionText()
        this.show()
    }
}
