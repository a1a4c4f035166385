// Stand-in for AndroidPicker's LinkageWheelLayout (no registry serves it): three linked WheelViews (no
// scrolling) whose items come from a LinkageProvider; a default value selects an item on each, and a progress
// bar shows while loading.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;

/**
 * Lays out three wheels and a hidden progress bar; unlike the library, the wheels never scroll, so
 * nothing relinks the second and third wheels except setDefaultValue, which rebuilds them from the
 * chosen indexes.
 */
public class LinkageWheelLayout extends android.widget.LinearLayout {
    private final WheelView first, second, third;
    private final ProgressBar loading;
    private LinkageProvider provider;

    public LinkageWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(first = new WheelView(context));
        addView(second = new WheelView(context));
        addView(third = new WheelView(context));
        addView(loading = new ProgressBar(context));
        loading.setVisibility(View.GONE);
    }

    public WheelView getFirstWheelView() { return first; }
    public WheelView getSecondWheelView() { return second; }
    public WheelView getThirdWheelView() { return third; }

    public void setData(LinkageProvider provider) {
        this.provider = provider;
        first.setData(provider.provideFirstData());
        second.setData(provider.linkageSecondData(0));
        third.setData(provider.linkageThirdData(0, 0));
    }

    public void setDefaultValue(Object firstValue, Object secondValue, Object thirdValue) {
        if (provider == null) return;
        int i = provider.findFirstIndex(firstValue);
        first.setDefaultPosition(i);
        second.setData(provider.linkageSecondData(i));
        int j = provider.findSecondIndex(i, secondValue);
        second.setDefaultPosition(j);
        third.setData(provider.linkageThirdData(i, j));
        third.setDefaultPosition(provider.findThirdIndex(i, j, thirdValue));
    }

    public void showLoading() { loading.setVisibility(View.VISIBLE); }
    public void hideLoading() { loading.setVisibility(View.GONE); }
}
