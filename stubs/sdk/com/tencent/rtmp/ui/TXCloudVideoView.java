// Stand-in for Tencent LiteAV's video view (no registry serves it): a plain FrameLayout so the layouts that name it inflate;
// as a renderer it shows the url of the video being played.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TXCloudVideoView extends android.widget.FrameLayout {
    private final TextView frame;

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frame = new TextView(context);
        addView(frame);
    }

    /** What the player draws: the url playing, or nothing. */
    public void show(String url) {
        frame.setText(url == null ? "" : url);
    }

    public void onDestroy() {
        show(null);
    }
}
