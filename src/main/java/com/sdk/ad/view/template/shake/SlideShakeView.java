/*
 * FrameLayout for a slide or shake prompt: each constructor inflates a layout into the view itself
 * and then looks up the tip text views.
 */
package com.sdk.ad.view.template.shake;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.adsdk.sdk.R;

public class SlideShakeView extends FrameLayout {
    public SlideShakeView(Context context) {
        super(context);
        inflateLayout(context, null);
        initViews();
    }

    public final void initViews() {
        TextView tvTipsAction = findViewById(R.id.tv_tips_action);
        TextView tvTipsInfo = findViewById(R.id.tv_tips_info);
    }

    /**
     * Overridable hook called from every constructor before initViews, so views from whichever
     * layout a subclass picks already exist when initViews searches for them.
     */
    public void inflateLayout(Context context, AttributeSet attrs) {
        inflate(context, R.layout.shake_slide_view_layout, this);
    }

    public SlideShakeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context, attrs);
        initViews();
    }

    public SlideShakeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context, attrs);
        initViews();
    }
}
