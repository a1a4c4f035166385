/*
 * Shake-prompt view that keeps all of SlideShakeView's construction and view lookup and changes
 * only the layout it inflates into itself.
 */
package com.sdk.ad.view.template.shake;

import android.content.Context;
import android.util.AttributeSet;

import com.adsdk.sdk.R;

public class ShakeForerakeView extends SlideShakeView {
    public ShakeForerakeView(Context context) {
        super(context);
    }

    @Override
    public void inflateLayout(Context context, AttributeSet attrs) {
        // Called from the SlideShakeView constructors, so it runs before this class's own
        // constructor body.
        inflate(context, R.layout.shake_forerake_view_layout, this);
    }

    public ShakeForerakeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShakeForerakeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
