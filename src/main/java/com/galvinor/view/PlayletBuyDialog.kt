/*
 * Asks the viewer to buy locked episode num, either the whole drama or just this episode. The
 * choice goes to the callback given to setCallback, and the dialog then dismisses itself.
 */
package com.galvinor.view

import android.content.Context
import com.alleza.base.BaseBindingDialog
import com.alleza.ktx.setDebouncedClick
import com.galvinor.databinding.DialogXsPlayletBuyBinding

/**
 * 短剧购买弹窗: the callback gets true for the whole drama, false for this episode.
 */
class PlayletBuyDialog(context: Context, private val num: Int) :
    BaseBindingDialog<DialogXsPlayletBuyBinding>(context, com.alleza.R.style.xs_comment_dialogTheme) {

    /**
     * Null until setCallback is called; a buy tap then only dismisses.
     */
    private var callback: ((Boolean) -> Unit)? = null

    override fun inflateBinding(): DialogXsPlayletBuyBinding = DialogXsPlayletBuyBinding.inflate(layoutInflater)

    override fun initView() {
        binding.textView.text = "第${num}集需购买后观看"
        binding.textView1.text = "购买后可永久观看"
    }

    override fun initParams() {}

    override fun initData() {
        binding.buyCompleteEpisode.setDebouncedClick {
            callback?.invoke(true)
            dismiss()
        }
        binding.buySingleEpisode.setDebouncedClick {
            callback?.invoke(false)
            dismiss()
        }
        // Cancel dismisses without calling the callback, so the caller is told nothing.
        binding.buyCancel.setDebouncedClick { dismiss() }
    }

    override fun initListener() {}

    fun setCallback(callback: (Boolean) -> Unit) {
        this.callback = callback
    }
}
