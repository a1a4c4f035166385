/*
 * Lets the user pick one of three rows, coded 0, 1 and 2, and hands the chosen code to a callback
 * once the OK button is tapped. Tapping a row stores its code in `sex` and redraws all three
 * backgrounds, so only the chosen row carries the framed drawable. `showWithSex` seeds the
 * selection before the dialog appears. Cancel dismisses without calling the callback, and so does
 * OK when no listener is set.
 */
package com.galvinor.view

import android.content.Context
import androidx.core.content.ContextCompat
import com.alleza.base.BaseBindingDialog
import com.alleza.ktx.setDebouncedClick
import com.galvinor.R
import com.galvinor.databinding.DialogXsSexBinding

class SexSelectDialog(
    context: Context,
) : BaseBindingDialog<DialogXsSexBinding>(context, R.style.xs_comment_dialogTheme) {

    private var onSexSelected: ((sex: Int) -> Unit)? = null
    /**
     * Holds the current selection code, 0 until a row is tapped or `showWithSex` sets it.
     */
    private var sex = 0

    override fun initView() {
    }

    override fun initParams() {
    }

    override fun initListener() {
    }

    override fun initData() {
        binding.xsDialogSexOk.setDebouncedClick {
            onSexSelected?.invoke(sex)
            dismiss()
        }
        binding.xsDialogSexClPrivate.setDebouncedClick {
            sex = 0
            updateBackgrounds()
        }
        binding.xsDialogSexClMan.setDebouncedClick {
            sex = 1
            updateBackgrounds()
        }
        binding.xsDialogSexClGirl.setDebouncedClick {
            sex = 2
            updateBackgrounds()
        }
        binding.xsDialogSexCancel.setDebouncedClick {
            dismiss()
        }

    }

    /**
     * Resets all three rows to the plain drawable first, then frames only the row matching `sex`;
     * a code outside 0..2 leaves every row plain.
     */
    private fun updateBackgrounds() {
        binding.xsDialogSexClPrivate.background = ContextCompat.getDrawable(context, R.drawable.shape_xs_angle6_light_blue_bg)
        binding.xsDialogSexClMan.background = ContextCompat.getDrawable(context, R.drawable.shape_xs_angle6_light_blue_bg)
        binding.xsDialogSexClGirl.background = ContextCompat.getDrawable(context, R.drawable.shape_xs_angle6_light_blue_bg)
        when (sex) {
            0 -> binding.xsDialogSexClPrivate.background = ContextCompat.getDrawable(context, R.drawable.shape_xs_angle6_frame_light_blue_bg)
            1 -> binding.xsDialogSexClMan.background = ContextCompat.getDrawable(context, R.drawable.shape_xs_angle6_frame_light_blue_bg)
            2 -> binding.xsDialogSexClGirl.background = ContextCompat.getDrawable(context, R.drawable.shape_xs_angle6_frame_light_blue_bg)
        }
    }

    fun setOnSexSelectedListener(listener: (Int) -> Unit) {
        onSexSelected = listener
    }

    /**
     * The state is set and the backgrounds redrawn before `show()`, so the dialog opens with the
     * right row framed; for example, `showWithSex(1)` frames the Man row.
     */
    fun showWithSex(sex: Int) {
        this.sex = sex
        updateBackgrounds()
        show()
    }

    override fun inflateBinding(): DialogXsSexBinding {
        return DialogXsSexBinding.inflate(layoutInflater)
    }
}
