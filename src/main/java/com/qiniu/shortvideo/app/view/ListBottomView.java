/*
 * Inflates its layout into itself and gives the inflated RecyclerView a horizontal, non-reversed
 * LinearLayoutManager, so any adapter set later shows its items in one scrolling row under the
 * title. setTitle and setAdapter only forward to the bound title view and list.
 */
package com.qiniu.shortvideo.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qiniu.shortvideo.app.databinding.LayoutListBottomViewBinding;

/**
 * A titled horizontal list shown at the bottom of a screen (filters and the like).
 */
public class ListBottomView extends LinearLayout {
    private final LayoutListBottomViewBinding binding;

    public ListBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, the inflated layout becomes this view's child.
        binding = LayoutListBottomViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setTitle(CharSequence title) {
        binding.titleView.setText(title);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        binding.recyclerView.setAdapter(adapter);
    }
}
