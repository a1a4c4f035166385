/*
 * Lets the user pick a birth date on year, month and day wheels limited to roughly the last
 * hundred years, toggle a favourite flag, and passes both to a callback set with
 * setBirthdayListener. showWithDefault restores the saved "year-month-day" string and the flag,
 * shows the dialog, and only then applies the default date, because the range set in initListener
 * on first show would otherwise clear it. OK reads the three selected values and the current flag,
 * invokes the callback and then dismisses.
 */
package com.galvinor.view

import android.content.Context
import androidx.core.content.ContextCompat
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.alleza.base.BaseBindingDialog
import com.alleza.ktx.setDebouncedClick
import com.galvinor.R
import com.galvinor.databinding.DialogXsBirthdayBinding
import java.util.Calendar

class XsBirthdayDialog(context: Context) : BaseBindingDialog<DialogXsBirthdayBinding>(context, R.style.xs_comment_dialogTheme) {

    /**
     * Receives the year, month and day from the wheels plus the favourite flag; cancelling reports
     * nothing.
     */
    private var birthdayListener: ((year: Int, month: Int, day: Int, favourite: Boolean) -> Unit)? = null
    private var favourite = false

    override fun inflateBinding(): DialogXsBirthdayBinding {
        return DialogXsBirthdayBinding.inflate(layoutInflater)
    }

    override fun initView() {}

    override fun initData() {
        binding.okText.setDebouncedClick {
            val year = binding.wheelLayout.selectedYear
            val month = binding.wheelLayout.selectedMonth
            val day = binding.wheelLayout.selectedDay
            birthdayListener?.invoke(year, month, day, favourite)
            dismiss()
        }
        binding.cancelText.setDebouncedClick {
            dismiss()
        }
        binding.xsDialogBirthdayPrivate.setDebouncedClick {
            favourite = !favourite
            if (favourite) {
                binding.xsDialogBirthdayPrivate.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.xs_favour_setting_checked))
            } else {
                binding.xsDialogBirthdayPrivate.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.xs_favour_setting_uncheck))
            }
        }
    }

    override fun initParams() {}

    override fun initListener() {
        // Selectable range: from 100 years ago up to today
        val calendar = Calendar.getInstance()
        val curYear = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so January yields 0, and adding 1 turns it into the 1 that
        // DateEntity expects.
        val curMonth = calendar.get(Calendar.MONTH) + 1
        val curDay = calendar.get(Calendar.DAY_OF_MONTH)
        // The minimum starts on January 1 rather than on today's month and day, so the window
        // covers a hundred full years plus the elapsed part of the current year.
        val minDate = DateEntity.target(curYear - 100, 1, 1)
        val maxDate = DateEntity.target(curYear, curMonth, curDay)
        binding.wheelLayout.setRange(minDate, maxDate, null)
        binding.wheelLayout.setDateMode(0)
        binding.wheelLayout.setDateFormatter(com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter())
    }

    fun setBirthdayListener(listener: (year: Int, month: Int, day: Int, favourite: Boolean) -> Unit) {
        this.birthdayListener = listener
    }

    fun showWithDefault(defaultDate: String?, favourite: Boolean) {
        this.favourite = favourite
        // A null or empty string leaves the default null. Otherwise each dash-separated part goes
        // through toInt, so a non-numeric part throws NumberFormatException, and only the first
        // three parts are read.
        val defaultValue: DateEntity? = if (defaultDate.isNullOrEmpty()) {
            null
        } else {
            // Date is stored as "year-month-day"
            val birth = defaultDate.split("-")
            DateEntity.target(
                birth[0].toInt(), birth[1].toInt(), birth[2].toInt()
            )
        }
        if (favourite) {
            binding.xsDialogBirthdayPrivate.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.xs_favour_setting_checked))
        } else {
            binding.xsDialogBirthdayPrivate.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.xs_favour_setting_uncheck))
        }
        show()
        // After show: the first show runs initListener, whose setRange clears the selection.
        binding.wheelLayout.setDefaultValue(defaultValue)
    }
}
