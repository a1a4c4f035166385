/*
 * Offers six playback rates from 0.75x to 2x; tapping one hands its rate to the callback and
 * closes the dialog.
 */
package com.galvinor.view

import android.content.Context
import com.alleza.base.BaseBindingDialog
import com.alleza.ktx.setDebouncedClick
import com.galvinor.databinding.DialogXsPlayletSpeedBinding

/**
 * 短剧倍速弹窗: the chosen rate goes to the callback.
 */
class PlayletSpeedDialog(context: Context) :
    BaseBindingDialog<DialogXsPlayletSpeedBinding>(context, com.alleza.R.style.xs_comment_dialogTheme) {

    /**
     * Null until setCallback is called; a tap then just closes the dialog.
     */
    private var callback: ((Float) -> Unit)? = null

    override fun inflateBinding(): DialogXsPlayletSpeedBinding = DialogXsPlayletSpeedBinding.inflate(layoutInflater)

    override fun initView() {
        binding.textView1.text = "倍速播放"
    }

    override fun initParams() {}

    override fun initData() {
        // Each rate view is paired with its value here, so adding a rate needs a view in the
        // layout and an entry in this map.
        mapOf(
            binding.speed075x to 0.75f, binding.speed10x to 1.0f, binding.speed125x to 1.25f,
            binding.speed15x to 1.5f, binding.speed175x to 1.75f, binding.speed20x to 2.0f
        ).forEach { (view, speed) ->
            view.setDebouncedClick {
                callback?.invoke(speed)
                dismiss()
            }
        }
    }

    override fun initListener() {}

    fun setCallback(callback: (Float) -> Unit) {
        this.callback = callback
    }
}
