// Stand-in for Baidu mobads' CpuAdView (the SDK is not served): the content-unit page of a channel, here
// a view naming the app sid and channel it would load.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CpuAdView extends FrameLayout {
    public final int channelId;

    public CpuAdView(Activity activity, String appsid, int channelId, CPUWebAdRequestParam param) {
        super(activity);
        this.channelId = channelId;
        TextView text = new TextView(activity);
        text.setText("Baidu content " + appsid + " channel " + channelId);
        addView(text);
    }
}
