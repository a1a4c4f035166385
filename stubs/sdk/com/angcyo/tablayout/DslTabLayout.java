// Stand-in for angcyo's DslTabLayout (no registry serves it): a plain LinearLayout so the layouts that name it inflate.
package com.angcyo.tablayout;

import android.content.Context;
import android.util.AttributeSet;

public class DslTabLayout extends android.widget.LinearLayout {
    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
