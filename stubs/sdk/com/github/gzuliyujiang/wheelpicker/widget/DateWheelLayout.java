// Stand-in for AndroidPicker's DateWheelLayout (no registry serves it): three wheels (year, month, day), each a
// label with step buttons "年-"/"年+", "月-"/"月+", "日-"/"日+". A step moves that wheel within the range set by
// setRange (days follow the month's length) and reports the new date to the OnDateSelectedListener, as a wheel
// scroll does in the library; setDefaultValue selects a date without reporting it.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;
import com.github.gzuliyujiang.wheelpicker.contract.OnDateSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.impl.BirthdayFormatter;
import java.util.Calendar;

public class DateWheelLayout extends LinearLayout {
    private DateEntity start = DateEntity.target(1900, 1, 1), end = DateEntity.target(2100, 12, 31);
    private int year, month, day;
    private DateFormatter formatter = new BirthdayFormatter();
    private OnDateSelectedListener listener;
    private final TextView[] labels = new TextView[3];

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        String[] units = {"年", "月", "日"};
        for (int i = 0; i < 3; i++) {
            final int wheel = i;
            addView(button(units[i] + "-", v -> step(wheel, -1)));
            labels[i] = new TextView(context);
            addView(labels[i]);
            addView(button(units[i] + "+", v -> step(wheel, 1)));
        }
        Calendar c = Calendar.getInstance();
        select(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    private TextView button(String text, OnClickListener click) {
        TextView b = new TextView(getContext());
        b.setText(text);
        b.setOnClickListener(click);
        return b;
    }

    public void setRange(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        start = startValue;
        end = endValue;
        if (defaultValue != null) setDefaultValue(defaultValue);
        else select(year, month, day);
    }

    /**
     * The body is empty, so all three wheels stay shown whatever the mode, whereas in
     * AndroidPicker the date mode decides which of the year, month and day wheels are shown.
     */
    public void setDateMode(int dateMode) {}

    public void setDateFormatter(DateFormatter dateFormatter) {
        formatter = dateFormatter;
        select(year, month, day);
    }

    public void setDefaultValue(DateEntity value) {
        if (value == null) return; // no default keeps the current selection
        select(value.getYear(), value.getMonth(), value.getDay());
    }

    public void setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
        listener = onDateSelectedListener;
    }

    public int getSelectedYear() { return year; }
    public int getSelectedMonth() { return month; }
    public int getSelectedDay() { return day; }

    private void step(int wheel, int delta) {
        if (wheel == 0) select(year + delta, month, day);
        else if (wheel == 1) select(year, Math.floorMod(month - 1 + delta, 12) + 1, day);
        else select(year, month, Math.floorMod(day - 1 + delta, daysIn(year, month)) + 1);
        if (listener != null) listener.onDateSelected(year, month, day);
    }

    private void select(int y, int m, int d) {
        d = Math.min(d, daysIn(y, m));
        long v = Math.max(start.getYear() * 10000L + start.getMonth() * 100L + start.getDay(),
                Math.min(end.getYear() * 10000L + end.getMonth() * 100L + end.getDay(), y * 10000L + m * 100L + d));
        year = (int) (v / 10000);
        month = (int) (v / 100 % 100);
        day = (int) (v % 100);
        labels[0].setText(formatter.formatYear(year));
        labels[1].setText(formatter.formatMonth(month));
        labels[2].setText(formatter.formatDay(day));
    }

    private static int daysIn(int y, int m) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
