// Stand-in for dinuscxj's CircleProgressBar (no registry serves it): a plain ProgressBar so the layouts that name it inflate.
package com.dinuscxj.progressbar;

import android.content.Context;
import android.util.AttributeSet;

public class CircleProgressBar extends android.widget.ProgressBar {
    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
