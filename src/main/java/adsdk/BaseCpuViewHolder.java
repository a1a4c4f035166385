package adsdk;

import android.view.View;
import android.widget.TextView;

import com.adsdk.sdk.R;
import com.baidu.mobads.sdk.api.IBasicCPUData;

/**
 * Common holder of a Baidu content-unit list item: the item view (container) and its title.
 */
public class BaseCpuViewHolder {
    public final View container;
    public final TextView titleView;
    public IBasicCPUData data;
    public int position;

    public BaseCpuViewHolder(View itemView) {
        container = itemView;
        titleView = itemView.findViewById(R.id.title);
    }

    public void bind(IBasicCPUData data, int pos) {
        this.data = data;
        this.position = pos;
        titleView.setText(data.getTitle());
    }

    /** Cuts the title to maxLength characters and marks the selected item. */
    public void applyStyle(int selectedPosition, int maxLength) {
        String title = data.getTitle();
        if (title != null && title.length() > maxLength) {
            titleView.setText(title.substring(0, maxLength) + "...");
        }
        container.setSelected(position == selectedPosition);
    }
}
