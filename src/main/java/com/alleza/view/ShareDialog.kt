/*
 * Presents a panel of share targets and extra actions, each of which reports a fixed integer to
 * the listener and then closes the dialog. A caller registers the listener with
 * setOnShareListener, then calls applyShareType, which changes item visibility for the chosen type
 * and shows the dialog. Platform rows send 101 to 105, and the other items send 1 to 5.
 */
package com.alleza.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.blankj.utilcode.util.ScreenUtils
import com.alleza.R
import com.alleza.base.BaseBindingDialog
import com.alleza.databinding.DialogXsShareBinding
import com.alleza.ktx.setDebouncedClick

class ShareDialog(context: Context) :
    BaseBindingDialog<DialogXsShareBinding>(context, R.style.xs_comment_dialogTheme) {

    /**
     * Stays null until setOnShareListener is called, so clicks made before then only dismiss.
     */
    private var listener: ((Int) -> Unit)? = null

    init {
        // Only in landscape is the window pinned to the end edge with content width and
        // full height; otherwise the dialog theme decides.
        if(ScreenUtils.isLandscape()) {
            // 窗口靠右显示，高度铺满
            val window = window
            // The window is nullable here; without one the dialog keeps its themed size.
            if (window != null) {
                val params: WindowManager.LayoutParams = window.attributes
                params.width = WindowManager.LayoutParams.WRAP_CONTENT
                params.height = WindowManager.LayoutParams.MATCH_PARENT
                window.setGravity(Gravity.END)
                window.attributes = params
            }
        }
    }

    override fun initListener() {

    }

    override fun initView() {
    }


    override fun initData() {
        // The listener is invoked before dismiss, so it runs while the dialog is still showing.
        binding.instationTextView.setDebouncedClick {
            listener?.invoke(101)
            dismiss()
        }
        binding.wxTextView.setDebouncedClick {
            listener?.invoke(102)
            dismiss()
        }
        binding.wxMomentsTextView.setDebouncedClick {
            listener?.invoke(103)
            dismiss()
        }
        binding.weiboTextView.setDebouncedClick {
            listener?.invoke(104)
            dismiss()
        }
        binding.qqTextView.setDebouncedClick {
            listener?.invoke(105)
            dismiss()
        }
        // The report text row sends 1, while the report image below sends 3.
        binding.reportTextView.setDebouncedClick {
            listener?.invoke(1)
            dismiss()
        }
        binding.downloadImageView.setDebouncedClick {
            listener?.invoke(2)
            dismiss()
        }

        binding.reportImageView.setDebouncedClick {
            listener?.invoke(3)
            dismiss()
        }

        binding.feedbackImageView.setDebouncedClick {
            listener?.invoke(4)
            dismiss()
        }
        binding.saveImgTextView.setDebouncedClick {
            listener?.invoke(5)
            dismiss()
        }
    }

    override fun initParams() {

    }

    override fun inflateBinding(): DialogXsShareBinding {
        return DialogXsShareBinding.inflate(layoutInflater)
    }

    fun setOnShareListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    /**
     * 按类型调整各项的可见性后显示弹窗
     */
    fun applyShareType(type: Int) {
        // Types only switch views on or off and never undo earlier changes, so calling this twice
        // on one dialog combines both types. Type 1, or any value not listed, shows the layout
        // unchanged.
        when (type) {
            1 -> {}
            2 -> {
                binding.lineView.visibility = View.VISIBLE
                binding.reportTextView.visibility = View.VISIBLE
            }
            3 -> {
                binding.lineView.visibility = View.VISIBLE
                binding.downloadImageView.visibility = View.VISIBLE
                binding.reportImageView.visibility = View.VISIBLE
                binding.feedbackImageView.visibility = View.VISIBLE
                binding.textView1.visibility = View.VISIBLE
                binding.textView2.visibility = View.VISIBLE
                binding.textView3.visibility = View.VISIBLE
            }
            // Like type 3, except that the download image and textView1 are explicitly hidden.
            4 -> {
                binding.lineView.visibility = View.VISIBLE
                binding.downloadImageView.visibility = View.GONE
                binding.reportImageView.visibility = View.VISIBLE
                binding.feedbackImageView.visibility = View.VISIBLE
                binding.textView1.visibility = View.GONE
                binding.textView2.visibility = View.VISIBLE
                binding.textView3.visibility = View.VISIBLE
            }
            // Type 5 only hides the in-station row; every other item keeps its layout visibility.
            5 -> { // 站内分享不显示
                binding.instationTextView.visibility = View.GONE
            }
            6 -> { // 显示保存图片
                binding.lineView.visibility = View.VISIBLE
                binding.saveImgTextView.visibility = View.VISIBLE
            }
        }
        // The dialog is shown here, so callers need not call show themselves.
        show()
    }


}
