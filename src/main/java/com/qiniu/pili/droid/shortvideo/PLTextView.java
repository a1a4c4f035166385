package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.widget.TextView;

/**
 * A text drawn over the edited video.
 */
public class PLTextView extends TextView {
    public PLTextView(Context context) {
        super(context);
    }
}
