/*
 * View holder for a video item in a Baidu CPU feed: after the base bind it gives the data to the
 * CpuVideoView and sends container clicks to data.handleClick.
 */
package adsdk;

import android.view.View;

import com.adsdk.sdk.R;
import com.baidu.mobads.sdk.api.CpuVideoView;
import com.baidu.mobads.sdk.api.IBasicCPUData;

public class CpuVideoViewHolder extends BaseCpuViewHolder {
    public final CpuVideoView cpuVideoView;

    public CpuVideoViewHolder(View itemView) {
        super(itemView);
        cpuVideoView = itemView.findViewById(R.id.cpu_video_container);
    }

    @Override
    public void bind(final IBasicCPUData data, int pos) {
        super.bind(data, pos);

        // bind the ad data to the video player
        cpuVideoView.setVideoConfig(data);
        // Replaced on every bind, so a recycled holder forwards clicks to its current item, not an
        // earlier one.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // handle the click
                data.handleClick(v);
            }
        });
    }
}
