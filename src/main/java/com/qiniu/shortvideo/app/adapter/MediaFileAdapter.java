/*
 * Shows MediaFile items in a RecyclerView: each row gets a Glide thumbnail loaded from the file
 * path and the duration as mm:ss, with its delete button hidden, and a tap reports the file and
 * its current position to the listener, if one is set. The adapter keeps its own copy of the
 * items, filled in the constructor and replaced whole by setData.
 */
package com.qiniu.shortvideo.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.qiniu.shortvideo.app.databinding.ItemMediaFileBinding;
import com.qiniu.shortvideo.app.model.MediaFile;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Grid of media files: thumbnail and duration; a tap reports the file.
 */
public class MediaFileAdapter extends RecyclerView.Adapter<MediaFileAdapter.Holder> {
    public interface OnItemClickListener {
        void onItemClick(MediaFile mediaFile, int position);
    }

    private final Context context;
    /**
     * A private copy, so later changes to the caller's list show only after setData.
     */
    private final List<MediaFile> data = new ArrayList<>();
    private OnItemClickListener listener;

    public MediaFileAdapter(Context context, int mode, List<MediaFile> list) {
        this.context = context;
        data.addAll(list);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<MediaFile> list) {
        data.clear();
        data.addAll(list);
        // Every row is rebound, since no finer change is reported.
        notifyDataSetChanged();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemMediaFileBinding binding;

        Holder(ItemMediaFileBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemMediaFileBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MediaFile file = data.get(position);
        // Duration is in milliseconds, floored to whole seconds: 125,900 ms gives 125 s, shown as
        // 02:05.
        long seconds = file.getDuration() / 1000;
        holder.binding.durationText.setText(String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60));
        holder.binding.deleteBtn.setVisibility(View.GONE);
        Glide.with(context).load(file.getPath()).into(holder.binding.videoThumbnail);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time and may be RecyclerView.NO_POSITION while the row
            // is being removed; the listener too is read at tap time.
            if (listener != null) listener.onItemClick(file, holder.getBindingAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
