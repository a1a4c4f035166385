/*
 * Shows a dialog where the user picks a start date and an end date on one shared date wheel, with
 * two tabs choosing which date the wheel edits. The wheel's selection callback writes a
 * year-month-day string into startTime or endTime, depending on selectedTab. Switching tabs, or
 * calling showWithRange, moves the wheel back to the stored date for that tab. The confirm button
 * checks that both dates are set and that the end is not before the start, then passes both to the
 * listener. The clear button passes a pair of nulls instead.
 */
package com.galvinor.view

import android.content.Context
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.TimeUtils
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.impl.BirthdayFormatter
import com.alleza.base.BaseBindingDialog
import com.alleza.ktx.formatDate
import com.alleza.ktx.padZero
import com.alleza.ktx.setDebouncedClick
import com.galvinor.R
import com.galvinor.databinding.DialogXsActiveSelectTimeBinding
import java.util.Calendar

class ActiveSelectTimeDialog(context: Context) :
    BaseBindingDialog<DialogXsActiveSelectTimeBinding>(context, R.style.xs_comment_dialogTheme) {
    /**
     * Both fields hold the unformatted hyphen-joined string from the wheel or from showWithRange,
     * which the tab handlers split back into numbers; the on-screen text uses the formatDate()
     * form instead.
     */
    var startTime: String? = null
    var endTime: String? = null
    /**
     * Any value other than 1 makes the wheel callback write endTime.
     */
    var selectedTab = 1 // 1: start, 2: end

    /**
     * Called with both dates on a valid confirm, or with (null, null) on clear; nothing happens if
     * no listener is set.
     */
    private var listener: ((String?, String?) -> Unit)? = null

    override fun initListener() {
        // 设置日期范围
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from zero, so one is added to get the month number DateEntity
        // expects.
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // If the current year is Y, the wheel spans the first day of Y-10 through the last day of
        // Y+10.
        val startDate = DateEntity.target(year - 10, 1, 1)
        val defaultDate = DateEntity.target(year, month, day)
        val endDate = DateEntity.target(year + 10, 12, 31)
        binding.wheelLayout.setRange(startDate, endDate, null)
        binding.wheelLayout.setDateMode(0)
        binding.wheelLayout.setDateFormatter(BirthdayFormatter())
        // A range preset by showWithRange before the first show keeps its start on the wheel.
        if (startTime == null) binding.wheelLayout.setDefaultValue(defaultDate)
    }

    override fun initView() {

    }

    override fun initData() {
        binding.okText.setDebouncedClick {
            // Both dates must be picked; choosing only one tab's date shows the toast and keeps
            // the dialog open.
            if (startTime.isNullOrEmpty() || endTime.isNullOrEmpty()) {
                Toast.makeText(context, "请选择时间", Toast.LENGTH_SHORT).show()
            } else {
                // 验证结束时间不能小于开始时间
                val diff = TimeUtils.getTimeSpan(
                    endTime,
                    startTime,
                    TimeUtils.getSafeDateFormat("yyyy-MM-dd"),
                    TimeConstants.DAY
                )
                // getTimeSpan subtracts its second time from its first, so diff is the end minus
                // the start in days. An end two days before the start gives -2 and is rejected,
                // while the same day gives 0 and is accepted.
                if (diff < 0) {
                    Toast.makeText(context, "结束时间不能小于开始时间", Toast.LENGTH_SHORT).show()
                    // Leaves only the click lambda, so the dialog stays open for correction.
                    return@setDebouncedClick
                }
                listener?.invoke(startTime, endTime)
                dismiss()
            }
        }

        binding.clearTimeText.setDebouncedClick {
            // A clear hands the caller two nulls rather than leaving the old range in place.
            listener?.invoke(null, null)
            dismiss()
        }

        // Makes the start tab active, highlighting it and greying the end tab, so later wheel
        // changes go to startTime.
        binding.startTimeText.setDebouncedClick {
            selectedTab = 1
            binding.endTimeText.setBackgroundResource(R.drawable.shape_xs_angle20_gray_bg)
            binding.startTimeText.setBackgroundResource(R.drawable.shape_xs_angle20_frame_main_bg)
            binding.endTimeText.setTextColor(ContextCompat.getColor(context, R.color.black))
            binding.startTimeText.setTextColor(ContextCompat.getColor(context, R.color.xs_c_ff2f59fe))
            // When no start is stored yet, the wheel stays on whatever it showed before, and that
            // date is not copied into startTime until the wheel reports a change.
            startTime?.let {
                // Expects exactly the year-month-day layout the wheel callback builds; toInt reads
                // a padded "03" as 3.
                val parts = it.split("-")
                val year = parts[0].toInt()
                val month = parts[1].toInt()
                val day = parts[2].toInt()
                binding.wheelLayout.setDefaultValue(DateEntity.target(year, month, day))
            }
        }

        // Mirror of the start tab handler for the end date.
        binding.endTimeText.setDebouncedClick {
            selectedTab = 2
            binding.endTimeText.setBackgroundResource(R.drawable.shape_xs_angle20_frame_main_bg)
            binding.startTimeText.setBackgroundResource(R.drawable.shape_xs_angle20_gray_bg)
            binding.endTimeText.setTextColor(ContextCompat.getColor(context, R.color.xs_c_ff2f59fe))
            binding.startTimeText.setTextColor(ContextCompat.getColor(context, R.color.black))
            endTime?.let {
                val parts = it.split("-")
                val year = parts[0].toInt()
                val month = parts[1].toInt()
                val day = parts[2].toInt()
                binding.wheelLayout.setDefaultValue(DateEntity.target(year, month, day))
            }
        }

        // The only place that changes the stored dates after the dialog is shown; the target field
        // is chosen by the current tab.
        binding.wheelLayout.setOnDateSelectedListener { year, month, day ->
            val formattedDate = "${year.padZero()}-${month.padZero()}-${day.padZero()}"
            if (selectedTab == 1) {
                binding.startTimeText.text = formattedDate.formatDate()
                startTime = formattedDate
            } else {
                binding.endTimeText.text = formattedDate.formatDate()
                endTime = formattedDate
            }
        }
    }

    override fun initParams() {

    }

    override fun inflateBinding(): DialogXsActiveSelectTimeBinding {
        return DialogXsActiveSelectTimeBinding.inflate(layoutInflater)
    }

    fun setOnTimeSelectedListener(listener: (String?, String?) -> Unit) {
        this.listener = listener
    }

    /**
     * Resets to the start tab and loads the given range before showing, so the dialog reopens with
     * the caller's earlier choice or with empty placeholders.
     */
    fun showWithRange(start: String?, end: String?) {
        selectedTab = 1
        binding.endTimeText.setBackgroundResource(R.drawable.shape_xs_angle20_gray_bg)
        binding.startTimeText.setBackgroundResource(R.drawable.shape_xs_angle20_frame_main_bg)
        binding.endTimeText.setTextColor(ContextCompat.getColor(context, R.color.black))
        binding.startTimeText.setTextColor(ContextCompat.getColor(context, R.color.xs_c_ff2f59fe))
        startTime = start
        endTime = end

        // Points the wheel at the preset start so it opens on that date rather than today.
        start?.let {
            val parts = it.split("-")
            val year = parts[0].toInt()
            val month = parts[1].toInt()
            val day = parts[2].toInt()
            binding.wheelLayout.setDefaultValue(DateEntity.target(year, month, day))
        }

        // With no start, the wheel is moved to today and both labels show placeholders. A non-null
        // end is still stored and then written over the end placeholder below.
        if (start == null) {
            binding.startTimeText.text = "请选择开始时间"
            binding.endTimeText.text = "请选择结束时间"
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH) + 1
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val defaultDate = DateEntity.target(year, month, day)
            binding.wheelLayout.setDefaultValue(defaultDate)
        } else {
            // 格式化显示时间
            binding.startTimeText.text = start.formatDate()
        }

        end?.let {
            binding.endTimeText.text = it.formatDate()
        }

        show()
    }

}
