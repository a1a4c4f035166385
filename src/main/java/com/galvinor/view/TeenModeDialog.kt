/*
 * Prompts the user to turn on a restricted mode, using the "xs_sp_setting" preferences store as
 * shared state. Merely initialising the listeners records that the prompt has been shown. The open
 * button either sends the user to the password screen (type 1) when no password is stored, or
 * directly sets the open flag when one exists. It then reports true to the result callback. The
 * other button reports false, and both buttons dismiss the dialog.
 */
package com.galvinor.view

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.alleza.base.BaseBindingDialog
import com.alleza.ktx.setDebouncedClick
import com.galvinor.R
import com.galvinor.databinding.DialogXsTeemModeBinding
import com.galvinor.ui.me.XsTeenModePasswordActivity

class TeenModeDialog(
    context: Context,
) : BaseBindingDialog<DialogXsTeemModeBinding>(context, R.style.xs_comment_dialogTheme) {

    private var onResult: ((opened: Boolean) -> Unit)? = null

    /**
     * Runs once at construction, sizing the window before it is shown.
     */
    init {
        window?.let { window ->
            window.attributes.apply {
                // Dialog width is 85% of the screen width. setAttributes applies the changed attributes
                // back to the window.
                width = (ScreenUtils.getScreenWidth() * 0.85).toInt()
                window.setGravity(Gravity.CENTER)
                window.setAttributes(this)
            }
        }
        // Outside taps no longer close the dialog, so the buttons are the usual way to leave it.
        setCanceledOnTouchOutside(false)
    }

    override fun initView() {
    }

    override fun initParams() {

    }

    override fun initListener() {
        // Written whenever the listener setup runs, marking that the prompt has been shown
        // regardless of which button is chosen later.
        SPUtils.getInstance("xs_sp_setting")
            .put("XS_SP_SHOW_TEEN_MODE_DIALOG", true)
    }

    override fun initData() {
        binding.openText.setDebouncedClick {
            val password = SPUtils.getInstance("xs_sp_setting")
                .getString("XS_SP_SHOW_TEEN_MODE_PASSWORD")
            // Both a null and an empty stored password count as "not set", so the user first has
            // to create one on the password screen.
            if (password.isNullOrEmpty()) {
                ActivityUtils.startActivity(
                    Bundle().apply {
                        putInt("type", 1)
                    }, XsTeenModePasswordActivity::class.java
                )
            } else {
                SPUtils.getInstance("xs_sp_setting")
                    .put("XS_SP_SHOW_TEEN_MODE_OPEN", true)
            }
            // True is reported on both paths, including the one where the password screen has only
            // just been launched and the mode is not yet marked open.
            onResult?.invoke(true)
            dismiss()
        }
        binding.rogerText.setDebouncedClick {
            onResult?.invoke(false)
            dismiss()
        }
    }

    override fun inflateBinding(): DialogXsTeemModeBinding {
        return DialogXsTeemModeBinding.inflate(layoutInflater)
    }

    fun setOnResultListener(listener: (opened: Boolean) -> Unit) {
        onResult = listener
    }
}
