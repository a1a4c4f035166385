// Stand-in for AndroidPicker's WheelView (no registry serves it): no scrolling; it holds its items and a
// current position and shows the current item's text.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class WheelView extends android.widget.TextView {
    private List<?> data = new ArrayList<>();
    private int position;

    public WheelView(Context context) {
        super(context);
    }

    public void setData(List<?> data) {
        this.data = data == null ? new ArrayList<>() : data;
        setDefaultPosition(0);
    }

    public void setDefaultPosition(int position) {
        this.position = position;
        setText(data.isEmpty() ? "" : String.valueOf(data.get(position)));
    }

    public int getCurrentPosition() { return position; }

    /** The current item, or null when there are none. */
    @SuppressWarnings("unchecked")
    public <T> T getCurrentItem() {
        return data.isEmpty() ? null : (T) data.get(position);
    }
}
