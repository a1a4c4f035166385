// Stand-in for AndroidPicker's LinkageWheelLayout (no registry serves it): a plain LinearLayout so the layouts that name it inflate.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;

public class LinkageWheelLayout extends android.widget.LinearLayout {
    public LinkageWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
