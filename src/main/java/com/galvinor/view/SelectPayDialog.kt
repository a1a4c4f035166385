/*
 * Shows a dialog for choosing one of two payment types. Tapping a row sets `payType` and swaps the
 * checked and unchecked icons between the rows. Confirm passes the current type to the listener
 * and closes the dialog. Cancel closes it without calling the listener.
 */
package com.galvinor.view

import android.content.Context
import com.alleza.base.BaseBindingDialog
import com.alleza.ktx.setDebouncedClick
import com.galvinor.R
import com.galvinor.databinding.DialogXsSelectPayBinding

/**
 * 支付方式选择弹窗
 */
class SelectPayDialog(context: Context) : BaseBindingDialog<DialogXsSelectPayBinding>(context,R.style.xs_comment_dialogTheme) {
    private var listener: ((Int) -> Unit)? = null
    /**
     * The value stays on the instance, so reopening the same dialog keeps the last choice.
     */
    private var payType:Int = 1// 支付类型，1 微信，2 支付宝
    override fun initView() {
    }

    override fun initListener() {
    }

    override fun initData() {
        binding.wxLayout.setDebouncedClick {
            payType = 1
            binding.wxIcon.setImageResource(R.mipmap.xs_favour_setting_checked)
            binding.zfbIcon.setImageResource(R.mipmap.xs_favour_setting_uncheck)
        }
        binding.zfbLayout.setDebouncedClick {
            payType = 2
            binding.wxIcon.setImageResource(R.mipmap.xs_favour_setting_uncheck)
            binding.zfbIcon.setImageResource(R.mipmap.xs_favour_setting_checked)
        }

        binding.cancelText.setDebouncedClick {
            dismiss()
        }
        // If no listener is set, confirm just dismisses.
        binding.confirmText.setDebouncedClick {
            listener?.invoke(payType)
            dismiss()
        }
    }

    override fun initParams() {
    }

    override fun inflateBinding(): DialogXsSelectPayBinding =
        DialogXsSelectPayBinding.inflate(layoutInflater)

    fun setListener(listener: (Int) -> Unit) {
        this.listener = listener
    }
}
