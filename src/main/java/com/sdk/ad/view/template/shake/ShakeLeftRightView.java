/*
 * Variant of SlideShakeView that swaps in another shake layout; inflation and view lookup come
 * from the parent constructors, which call this override.
 */
package com.sdk.ad.view.template.shake;

import android.content.Context;
import android.util.AttributeSet;

import com.adsdk.sdk.R;

public class ShakeLeftRightView extends SlideShakeView {
    public ShakeLeftRightView(Context context) {
        super(context);
    }

    @Override
    public void inflateLayout(Context context, AttributeSet attrs) {
        // Runs during the superclass constructor, so it must not depend on fields of this class.
        inflate(context, R.layout.shake_leftright_view_layout, this);
    }

    public ShakeLeftRightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShakeLeftRightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
