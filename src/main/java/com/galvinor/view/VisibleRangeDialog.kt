/*
 * Offers three visibility choices and reports the matching code (3, 2 or 1) to a
 * `VisibleRangeListener`, then dismisses. Cancel only dismisses.
 */
package com.galvinor.view

import android.content.Context
import com.alleza.base.BaseBindingDialog
import com.alleza.ktx.setDebouncedClick
import com.galvinor.R
import com.galvinor.databinding.DialogXsVisibleRangeBinding

class VisibleRangeDialog(
    context: Context,
) : BaseBindingDialog<DialogXsVisibleRangeBinding>(context, R.style.xs_comment_dialogTheme) {

    /**
     * Being lateinit, this must be set through `setClickListener` before any option is tapped, or
     * reading it throws `UninitializedPropertyAccessException`.
     */
    private lateinit var clickListener: VisibleRangeListener

    override fun initView() {
    }

    override fun initParams() {
    }

    override fun initListener() {
    }

    override fun initData() {
        binding.xsDialogTvCancel.setDebouncedClick {
            dismiss()
        }
        binding.xsDialogTvOpen.setDebouncedClick {
            clickListener.onVisibleRangeSelected(3)
            dismiss()
        }
        binding.xsDialogTvFriend.setDebouncedClick {
            clickListener.onVisibleRangeSelected(2)
            dismiss()
        }
        binding.xsDialogTvPrivate.setDebouncedClick {
            clickListener.onVisibleRangeSelected(1)
            dismiss()
        }
    }

    fun setClickListener(listener: VisibleRangeListener) {
        clickListener = listener
    }

    override fun inflateBinding(): DialogXsVisibleRangeBinding {
        return DialogXsVisibleRangeBinding.inflate(layoutInflater)
    }
}
