package com.alleza.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.blankj.utilcode.util.w1_2
import com.alleza.R
import com.alleza.base.BaseBindingDialog
import com.alleza.databinding.DialogXsShareBinding
import com.alleza.ktx.setDebouncedClick

/**
 * Each item passes a fixed code to the listener and then dismisses: 101 to 105 for the share
 * targets, 1 to 5 for the other actions.
 */
class ShareDialog(context: Context) :
    BaseBindingDialog<DialogXsShareBinding>(context, R.style.xs_comment_dialogTheme) {

    /**
     * Null until setOnShareListener is called; until then a tap only dismisses.
     */
    private var listener: ((Int) -> Unit)? = null

    init {
        // Only when w1_2.p() is true is the window pinned to the end edge with content width and
        // full height; otherwise the dialog theme decides.
        if(w1_2.p()) {
            // 窗口靠右显示，高度铺满
            val window = window
            if (window != null) {
                // The attributes are edited and then assigned back so the window applies the
                // change.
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
        // The listener runs before dismiss, so it sees the code while the dialog is still showing.
        binding.xsDialogShareTvInstation.setDebouncedClick {
            listener?.invoke(101)
            dismiss()
        }
        binding.xsDialogShareTvWx.setDebouncedClick {
            listener?.invoke(102)
            dismiss()
        }
        binding.xsDialogShareTvWxMoments.setDebouncedClick {
            listener?.invoke(103)
            dismiss()
        }
        binding.xsDialogShareTvWeibo.setDebouncedClick {
            listener?.invoke(104)
            dismiss()
        }
        binding.xsDialogShareTvQq.setDebouncedClick {
            listener?.invoke(105)
            dismiss()
        }
        // Code 1 comes from the report text item and 3 from the report icon; both are reported
        // separately.
        binding.xsDialogShareTvReport.setDebouncedClick {
            listener?.invoke(1)
            dismiss()
        }
        binding.xsDialogShareIvDownload.setDebouncedClick {
            listener?.invoke(2)
            dismiss()
        }

        binding.xsDialogShareIvReport.setDebouncedClick {
            listener?.invoke(3)
            dismiss()
        }

        binding.xsDialogShareIvFeedback.setDebouncedClick {
            listener?.invoke(4)
            dismiss()
        }
        binding.xsDialogShareTvSaveImg.setDebouncedClick {
            listener?.invoke(5)
            dismiss()
        }
    }

    override fun initParams() {

    }

    override fun inflateBinding(): DialogXsShareBinding {
        return DialogXsShareBinding.inflate(layoutInflater)
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnShareListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    /**
     * 按类型调整各项的可见性后显示弹窗
     */
    fun applyShareType(type: Int) {
        // Type 1 and unknown types change nothing. Types mostly turn items on, and nothing is
        // reset. Calling this again on the same dialog keeps items shown by an earlier type. Type
        // 4 is the only one that hides the download icon and its label.
        when (type) {
            1 -> {}
            2 -> {
                binding.lineView.visibility = View.VISIBLE
                binding.xsDialogShareTvReport.visibility = View.VISIBLE
            }
            3 -> {
                binding.lineView.visibility = View.VISIBLE
                binding.xsDialogShareIvDownload.visibility = View.VISIBLE
                binding.xsDialogShareIvReport.visibility = View.VISIBLE
                binding.xsDialogShareIvFeedback.visibility = View.VISIBLE
                binding.textView1.visibility = View.VISIBLE
                binding.textView2.visibility = View.VISIBLE
                binding.textView3.visibility = View.VISIBLE
            }
            4 -> {
                binding.lineView.visibility = View.VISIBLE
                binding.xsDialogShareIvDownload.visibility = View.GONE
                binding.xsDialogShareIvReport.visibility = View.VISIBLE
                binding.xsDialogShareIvFeedback.visibility = View.VISIBLE
                binding.textView1.visibility = View.GONE
                binding.textView2.visibility = View.VISIBLE
                binding.textView3.visibility = View.VISIBLE
            }
            5 -> { // 站内分享不显示
                binding.xsDialogShareTvInstation.visibility = View.GONE
            }
            6 -> { // 显示保存图片
                binding.lineView.visibility = View.VISIBLE
                binding.xsDialogShareTvSaveImg.visibility = View.VISIBLE
            }
        }
        // The dialog is shown here, so callers do not call show() themselves.
        show()
    }


}
