/*
 * Shows the current user's exclusive ID, taken from UserSession, in a card centred in the window
 * and sized to a share of the screen width. The card closes through its button or on a touch
 * outside.
 */
package com.galvinor.view

import android.content.Context
import android.view.Gravity
import com.blankj.utilcode.util.ScreenUtils
import com.alleza.api.UserSession
import com.alleza.base.BaseBindingDialog
import com.alleza.ktx.setDebouncedClick
import com.galvinor.R
import com.galvinor.databinding.DialogXsIdCardBinding

/**
 * 用户专属号卡片弹窗
 */
class IdCardDialog(context: Context):BaseBindingDialog<DialogXsIdCardBinding>(context,R.style.xs_comment_dialogTheme) {
    /**
     * When window is null, the width and gravity are left unchanged. Reassigning attributes makes
     * the window apply the new width.
     */
    init {
        window?.let {
            val lp = it.attributes
            // The width is 88% of the screen width, truncated by toInt: 1080 gives 950.
            lp.width = (ScreenUtils.getScreenWidth() * 0.88).toInt()
            it.setGravity(Gravity.CENTER)
            it.attributes = lp
        }
        setCanceledOnTouchOutside(true)
    }
    override fun initListener() {
        // When UserSession.user is null, the string template prints "null" after the
        // label.
        binding.xsDialogIdCardId.text = "专属号:${UserSession.user?.xsId}"
    }

    override fun initView() {
    }

    override fun initData() {
        // The button only closes the card; it passes no result back to a caller.
        binding.xsDialogIdCardBtn.setDebouncedClick {
            dismiss()
        }
    }

    override fun initParams() {
    }

    override fun inflateBinding(): DialogXsIdCardBinding {
        return DialogXsIdCardBinding.inflate(layoutInflater)
    }
}
