/*
 * Keeps a list of Bitmap frames and shows each one in an ImageView built in code, with a set
 * width, the parent's full height and center-crop scaling. addFrame, setFrames and clearFrames
 * each change the list and then notify the adapter so the RecyclerView rebinds.
 */
package com.qiniu.shortvideo.app.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class VideoFrameAdapter extends RecyclerView.Adapter<VideoFrameAdapter.VideoFrameViewHolder> {
    private int itemWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private List<Bitmap> frames = new ArrayList<>();

    public class VideoFrameViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public VideoFrameViewHolder(View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder passes a bare ImageView as the item view.
            this.image = (ImageView) itemView;
        }
    }

    public void addFrame(Bitmap frame) {
        frames.add(frame);
        // The new frame sits at the last index, so after a third add, position 2 is reported as
        // inserted.
        notifyItemInserted(frames.size() - 1);
    }

    public void clearFrames() {
        frames.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull VideoFrameAdapter.VideoFrameViewHolder viewHolder, int position) {
        viewHolder.image.setImageBitmap(frames.get(position));
    }

    @Override
    public int getItemCount() {
        return frames.size();
    }

    @NonNull
    @Override
    public VideoFrameAdapter.VideoFrameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        if (layoutParams == null) {
            // A freshly built view normally has no layout params, so this branch is the usual
            // path. itemWidth is read only here, so setItemWidth affects only holders created
            // after the call.
            layoutParams = new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            layoutParams.width = itemWidth;
        }
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new VideoFrameAdapter.VideoFrameViewHolder(imageView);
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setFrames(List<Bitmap> frames) {
        this.frames.clear();
        // Copies the elements, so later edits to the caller's list are not seen.
        this.frames.addAll(frames);
        this.notifyDataSetChanged();
    }
}
