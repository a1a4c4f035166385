// Stand-in for AndroidPicker's DateWheelLayout (no registry serves it): a plain LinearLayout so the layouts that name it inflate.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;

public class DateWheelLayout extends android.widget.LinearLayout {
    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
