package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.view.View;

/**
 * A doodle drawn over the edited video.
 */
public class PLPaintView extends View {
    public PLPaintView(Context context) {
        super(context);
    }
}
