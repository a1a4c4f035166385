package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.widget.ImageView;

/**
 * An image drawn over the edited video.
 */
public class PLImageView extends ImageView {
    public PLImageView(Context context) {
        super(context);
    }
}
