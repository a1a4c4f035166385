/*
 * Builds a horizontal RecyclerView in code, stretches it over the whole frame and backs it with a
 * VideoFrameAdapter. setThumbnails passes the bitmaps to that adapter, and nothing else is kept
 * here.
 */
package com.qiniu.shortvideo.app.view.thumbline;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qiniu.shortvideo.app.adapter.VideoFrameAdapter;

import java.util.List;

/**
 * The video's thumbnails as a horizontal line, to place effects (stickers, music) on the time line.
 */
public class ThumbLineView extends FrameLayout {
    private final VideoFrameAdapter adapter = new VideoFrameAdapter();

    public ThumbLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        // MATCH_PARENT in both directions makes the list fill this view.
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setThumbnails(List<Bitmap> thumbnails) {
        adapter.setFrames(thumbnails);
    }
}
