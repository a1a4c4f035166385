/*
 * Collects a name in one text field. A caller registers a callback with setCallback, then calls
 * showWithName to prefill the field and show the dialog. The OK button passes the text to the
 * callback and closes the dialog only when the trimmed text is not empty; otherwise a toast
 * appears and the dialog stays open. Cancel, or a touch outside, closes it without calling back.
 */
package com.galvinor.view

import android.content.Context
import android.widget.Toast
import com.alleza.base.BaseBindingDialog
import com.alleza.ktx.setDebouncedClick
import com.galvinor.R
import com.galvinor.databinding.DialogXsEditNameBinding

/**
 * 姓名编辑弹窗
 */
class EditNameDialog(context: Context) :
    BaseBindingDialog<DialogXsEditNameBinding>(context, R.style.xs_comment_dialogTheme) {

    /**
     * Null until setCallback is called; OK then still dismisses, and the text is dropped.
     */
    private var callback: ((String) -> Unit)? = null

    /**
     * Makes the field focusable in touch mode and asks for focus so that typing can start straight
     * away.
     */
    override fun initListener() {
        binding.xsDialogEditNameContent.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
        setCanceledOnTouchOutside(true)
    }

    override fun initView() {}

    override fun initData() {
        binding.xsDialogEditNameOk.setDebouncedClick {
            // The blank check uses the trimmed text, so "  " is rejected, but the untrimmed text
            // is passed on, so " Ann " reaches the callback with its spaces.
            if (binding.xsDialogEditNameContent.text.toString().trim().isNotEmpty()) {
                callback?.invoke(binding.xsDialogEditNameContent.text.toString())
                dismiss()
            } else {
                Toast.makeText(context, "发送内容不能为空", Toast.LENGTH_SHORT).show()
            }
        }
        binding.xsDialogEditNameCancel.setDebouncedClick {
            dismiss()
        }
    }

    override fun initParams() {}

    override fun inflateBinding(): DialogXsEditNameBinding {
        return DialogXsEditNameBinding.inflate(layoutInflater)
    }

    fun setCallback(callback: (String) -> Unit) {
        this.callback = callback
    }

    /**
     * The field is filled before show, and the cursor goes to the end, e.g. "Ann" gives selection
     * 3, so typing appends.
     */
    fun showWithName(name: String) {
        binding.xsDialogEditNameContent.setText(name)
        binding.xsDialogEditNameContent.apply {
            setSelection(text.toString().length)
        }
        show()
    }
}
