// Stand-in for jyn's VerificationCodeView (no registry serves it): a plain LinearLayout so the layouts that name it inflate.
package com.jyn.vcview;

import android.content.Context;
import android.util.AttributeSet;

public class VerificationCodeView extends android.widget.LinearLayout {
    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
