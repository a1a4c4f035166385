/*
 * Offers three actions and reports the chosen one to a single callback as an integer code, then
 * closes the dialog. Cancel closes it without calling back.
 */
package com.galvinor.view

import android.content.Context
import com.alleza.base.BaseBindingDialog
import com.alleza.ktx.setDebouncedClick
import com.galvinor.databinding.DialogXsPlayletMoreBinding

/**
 * 短剧更多弹窗
 */
class PlayletMoreDialog(context: Context) : BaseBindingDialog<DialogXsPlayletMoreBinding>(context,com.alleza.R.style.xs_comment_dialogTheme) {

    /**
     * Codes: 1 for ivReport, 2 for ivSpeed, 3 for ivFeedback. The callback is null until
     * setCallback is called; taps then only dismiss the dialog.
     */
    private var callback: ((Int) -> Unit)? = null

    override fun initListener() {
    }

    override fun initView() {
    }

    override fun initData() {
        binding.ivReport.setDebouncedClick {
            callback?.invoke(1)
            dismiss()
        }
        binding.ivSpeed.setDebouncedClick {
            callback?.invoke(2)
            dismiss()
        }
        binding.ivFeedback.setDebouncedClick {
            callback?.invoke(3)
            dismiss()
        }
        // Cancel sends no code, so the callback hears nothing when the dialog is dismissed without
        // a choice.
        binding.tvCancel.setDebouncedClick {
            dismiss()
        }
    }

    override fun initParams() {
    }

    override fun inflateBinding(): DialogXsPlayletMoreBinding {
        return DialogXsPlayletMoreBinding.inflate(layoutInflater)
    }

    fun setCallback(callback: (Int) -> Unit) {
        this.callback = callback
    }

}
