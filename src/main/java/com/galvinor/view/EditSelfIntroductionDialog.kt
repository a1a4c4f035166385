/*
 * Edits a free-text introduction. A caller sets a callback, then calls showWithName to prefill the
 * field and show the dialog. A text watcher keeps a counter label of the form "length/100" in step
 * with the field. OK hands the current text to the callback and closes the dialog whatever the
 * text is. Cancel, or a touch outside, closes it without calling back.
 */
package com.galvinor.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import com.alleza.base.BaseBindingDialog
import com.alleza.ktx.setDebouncedClick
import com.galvinor.R
import com.galvinor.databinding.DialogXsEditSelfIntroductionBinding

/**
 * 编辑简介弹窗
 */
class EditSelfIntroductionDialog(context: Context) :
    BaseBindingDialog<DialogXsEditSelfIntroductionBinding>(context, R.style.xs_comment_dialogTheme) {

    /**
     * Null until setCallback is called; OK then still dismisses without delivering the text.
     */
    private var callback: ((String) -> Unit)? = null

    /**
     * Focus is requested on the field so the user can type as soon as the dialog appears.
     */
    override fun initListener() {
        binding.xsDialogEditSelfIntroductionContent.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
        setCanceledOnTouchOutside(true)
    }

    override fun initView() {}

    override fun initData() {
        binding.xsDialogEditSelfIntroductionOk.setDebouncedClick {
            // There is no emptiness check here, so an empty or blank introduction is passed on as
            // it stands.
            callback?.invoke(binding.xsDialogEditSelfIntroductionContent.text.toString())
            dismiss()
        }
        binding.xsDialogEditSelfIntroductionCancel.setDebouncedClick {
            dismiss()
        }
        // The watcher only updates the label; nothing in this class cuts the text at 100
        // characters.
        binding.xsDialogEditSelfIntroductionContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable shows "0/100"; 12 characters show "12/100".
                binding.xsDialogEditSelfIntroductionLenth.text = "${s?.length ?: 0}/100"
            }

        })
    }

    override fun initParams() {}

    override fun inflateBinding(): DialogXsEditSelfIntroductionBinding {
        return DialogXsEditSelfIntroductionBinding.inflate(layoutInflater)
    }

    fun setCallback(callback: (String) -> Unit) {
        this.callback = callback
    }

    /**
     * Prefills the field and moves the cursor to the end of the text, e.g. a 20-character text
     * gives selection 20.
     */
    fun showWithName(name: String) {
        binding.xsDialogEditSelfIntroductionContent.setText(name)
        binding.xsDialogEditSelfIntroductionContent.apply {
            setSelection(text.toString().length)
        }
        show()
    }
}
