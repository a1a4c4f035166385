// Stand-in for Baidu mobads' XNativeView (the SDK is not served): the media view of a native ad, here
// showing its title; a tap reports a click.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class XNativeView extends FrameLayout {
    private NativeResponse item;
    private INativeViewClickListener clickListener;

    public XNativeView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (clickListener != null) clickListener.onNativeViewClick(this);
        });
    }

    public void setNativeItem(NativeResponse item) {
        this.item = item;
    }

    public void render() {
        removeAllViews();
        TextView text = new TextView(getContext());
        text.setText(item == null ? "" : item.getTitle());
        addView(text);
    }

    public void setNativeViewClickListener(INativeViewClickListener listener) {
        clickListener = listener;
    }

    public interface INativeViewClickListener {
        void onNativeViewClick(XNativeView view);
    }
}
