/*
 * Shows a horizontal strip of frames taken from a video and turns the RangeSlider's start and end
 * fractions into milliseconds of that video. setVideo must come first: it stores the duration the
 * selection is computed from, clears old frames, and extracts FRAME_COUNT frames at even steps on
 * the calling thread. Until then the duration is 0 and both selected times are 0.
 */
package com.qiniu.shortvideo.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qiniu.pili.droid.shortvideo.MediaInfoReader;
import com.qiniu.pili.droid.shortvideo.VideoFrame;
import com.qiniu.shortvideo.app.adapter.VideoFrameAdapter;
import com.qiniu.shortvideo.app.databinding.ViewVideoTrimBinding;

/**
 * The frames of a video as a strip, with a RangeSlider over it to choose the part to keep (in ms).
 */
public class VideoFrameListView extends RelativeLayout {
    public static final int FRAME_COUNT = 8;
    private final ViewVideoTrimBinding binding;
    private final VideoFrameAdapter adapter = new VideoFrameAdapter();
    private long duration;

    public VideoFrameListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewVideoTrimBinding.inflate(LayoutInflater.from(context), this, true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(adapter);
    }

    /** Shows FRAME_COUNT frames of the video spread over its duration. */
    public void setVideo(MediaInfoReader reader) {
        duration = reader.getDuration();
        adapter.clearFrames();
        for (int i = 0; i < FRAME_COUNT; i++) {
            // With duration 8000, frames are taken at 0, 1000 … 7000, so the last one falls before
            // the end; frames the reader cannot extract are skipped, leaving fewer than
            // FRAME_COUNT.
            VideoFrame frame = reader.extractFrameAt(duration * i / FRAME_COUNT, true);
            if (frame != null) adapter.addFrame(frame.toBitmap());
        }
    }

    public void setOnRangeChangeListener(RangeSlider.OnRangeChangeListener listener) {
        binding.rangeSlider.setOnRangeChangeListener(listener);
    }

    public long getSelectedStart() {
        // The product is truncated toward zero: duration 10000 with start 0.25 gives 2500.
        return (long) (duration * binding.rangeSlider.getStart());
    }

    public long getSelectedEnd() {
        return (long) (duration * binding.rangeSlider.getEnd());
    }
}
