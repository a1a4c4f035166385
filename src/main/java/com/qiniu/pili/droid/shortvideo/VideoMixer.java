/*
 * Wraps one MixCore built from a save path and an overall value. mix passes the clip list and
 * callback to it, then logs a mix_video event and a duration that the core computes from the
 * number of items.
 */
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import com.qiniu.pili.droid.shortvideo.core.Analytics;
import com.qiniu.pili.droid.shortvideo.core.MixCore;

import java.util.List;

public class VideoMixer {
    private MixCore mixer;

    public  VideoMixer(Context context, String savePath, long overAll) {
        // The overall value goes to the core unchanged; this class never reads it again.
        mixer =  new MixCore(context, savePath, overAll);
    }

    public void release() {
        mixer.release();
    }

    /**
     * Mix video clips.
     *
     * @param items The video clips meta data.
     */
    public void mix(List<VideoMixItem> items, EditCallback callback) {
        mixer.mix(items, callback);
        Analytics.getInstance().record(Analytics.AnalyticsEvent.mix_video);
        // items must be non-null, since its size is read after the core call. An empty list gives
        // computeDuration a count of zero.
        Analytics.getInstance().recordValue(mixer.computeDuration(items.size()));
    }

    public void setMixSettings(VideoEncodeSetting videoEncodeSetting) {
        mixer.setMixSettings(videoEncodeSetting);
    }
}
