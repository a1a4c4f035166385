// Stand-in for Baidu mobads' CpuVideoView (the SDK is not served): the player of a content-unit video,
// here showing the item's title.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CpuVideoView extends FrameLayout {
    public IBasicCPUData data;

    public CpuVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoConfig(IBasicCPUData data) {
        this.data = data;
        removeAllViews();
        TextView text = new TextView(getContext());
        text.setText(data.getTitle());
        addView(text);
    }
}
