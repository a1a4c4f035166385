/*
 * A dialog that is not full width, inflates DialogXsProgressBinding and opens with the top pop
 * animation; setProgress pushes a value into its progress bar.
 */
package com.qiniu.shortvideo.app.view

import android.content.Context
import com.qiniu.shortvideo.app.databinding.DialogXsProgressBinding
import com.alleza.R
import com.alleza.base.BaseBindingDialog

class ProgressDialog(context: Context) :
    BaseBindingDialog<DialogXsProgressBinding>(context, R.style.xs_comment_dialogTheme) {
    override fun initParams() {

    }

    override fun initView() {
        window?.attributes?.windowAnimations = R.style.xs_popAnimTop
    }

    override fun initListener() {

    }

    override fun initData() {

    }

    override val fullWidth: Boolean get() {
        return false
    }

    override fun inflateBinding(): DialogXsProgressBinding {
        return DialogXsProgressBinding.inflate(layoutInflater)
    }

    /**
     * The value goes straight to the bar with no clamping here, so the bar's own range rules
     * apply.
     */
    fun setProgress(progress:Int) {
        binding.progressBar.setProgress(progress)
    }
}
