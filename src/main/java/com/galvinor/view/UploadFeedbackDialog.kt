/*
 * Collects free-text feedback and passes it to a submit callback. The input field takes focus when
 * the listeners are set up, and a live counter below it shows the current length against 100.
 * Submitting empty text shows a toast and keeps the dialog open; otherwise the text goes to the
 * callback and the dialog closes.
 */
package com.galvinor.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import com.alleza.base.BaseBindingDialog
import com.alleza.ktx.setDebouncedClick
import com.galvinor.R
import com.galvinor.databinding.DialogXsUploadFeedbackBinding

class UploadFeedbackDialog(
    context: Context,
) : BaseBindingDialog<DialogXsUploadFeedbackBinding>(context, R.style.xs_comment_dialogTheme) {

    private var onSubmit: ((content: String) -> Unit)? = null

    override fun initView() {
    }

    override fun initParams() {
    }

    override fun initListener() {
        // Making the field focusable in touch mode before `requestFocus()` lets the request
        // actually land on the input.
        binding.xsDialogUploadFeedbackContent.isFocusable = true
        binding.xsDialogUploadFeedbackContent.isFocusableInTouchMode = true
        binding.xsDialogUploadFeedbackContent.requestFocus()
        setCanceledOnTouchOutside(true)
    }

    override fun initData() {
        binding.xsDialogUploadFeedback.setDebouncedClick {
            // Only a zero-length text is rejected; a string of spaces such as "  " passes this
            // check.
            if (binding.xsDialogUploadFeedbackContent.text.isEmpty()) {
                Toast.makeText(context, "请输入反馈内容", Toast.LENGTH_SHORT).show()
                return@setDebouncedClick
            }
            onSubmit?.invoke(binding.xsDialogUploadFeedbackContent.text.toString())
            dismiss()
        }
        binding.xsDialogUploadFeedbackContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The counter is refreshed after every edit; for example, 12 characters shows
                // "12/100".
                binding.uploadFeedbackLength.text = "${s?.length ?: 0}/100"
            }

        })
    }

    /**
     * Returns the dialog itself, so setting the listener can be chained with other calls.
     */
    fun setOnSubmitListener(listener: (content: String) -> Unit): com.galvinor.view.UploadFeedbackDialog {
        onSubmit = listener
        return this
    }

    override fun inflateBinding(): DialogXsUploadFeedbackBinding {
        return DialogXsUploadFeedbackBinding.inflate(layoutInflater)
    }
}
