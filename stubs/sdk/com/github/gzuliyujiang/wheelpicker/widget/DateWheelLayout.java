// Stand-in for AndroidPicker's DateWheelLayout (no registry serves it): no wheels to scroll; it keeps a range
// and a selected date inside it (the range start until a default is set) and shows the selection as text.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter;
import java.util.Calendar;

public class DateWheelLayout extends android.widget.LinearLayout {
    private final TextView text;
    private DateEntity start, end, selected;
    private DateFormatter formatter = new UnitDateFormatter();

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        text = new TextView(context);
        addView(text);
        Calendar c = Calendar.getInstance();
        setRange(DateEntity.target(c.get(Calendar.YEAR) - 20, 1, 1), DateEntity.target(c.get(Calendar.YEAR) + 20, 12, 31), null);
    }

    /** Only the year-month-day mode (0) is drawn. */
    public void setDateMode(int dateMode) {}

    public void setRange(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        start = startValue;
        end = endValue;
        setDefaultValue(defaultValue);
    }

    /** Selects the date, kept within the range; null selects the range start. */
    public void setDefaultValue(DateEntity value) {
        if (value == null || key(value) < key(start)) value = start;
        else if (key(value) > key(end)) value = end;
        selected = value;
        show();
    }

    public void setDateFormatter(DateFormatter dateFormatter) {
        formatter = dateFormatter;
        show();
    }

    public int getSelectedYear() { return selected.getYear(); }
    public int getSelectedMonth() { return selected.getMonth(); }
    public int getSelectedDay() { return selected.getDay(); }

    private static int key(DateEntity d) { return d.getYear() * 10000 + d.getMonth() * 100 + d.getDay(); }

    private void show() {
        text.setText(formatter.formatYear(selected.getYear()) + formatter.formatMonth(selected.getMonth()) + formatter.formatDay(selected.getDay()));
    }
}
