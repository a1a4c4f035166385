// Stand-in for Tencent LiteAV's video view (no registry serves it): a plain FrameLayout so the layouts that name it inflate.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;

public class TXCloudVideoView extends android.widget.FrameLayout {
    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
