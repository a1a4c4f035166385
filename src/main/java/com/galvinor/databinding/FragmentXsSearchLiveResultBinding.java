/*
 * Binds the fragment_xs_search_live_result layout, whose only bound view is one TextView, to a
 * typed field. inflate builds the tree and hands it to bind, which throws if the text view is
 * missing.
 */
package com.galvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvinor.R;

public final class FragmentXsSearchLiveResultBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView textview;

    private FragmentXsSearchLiveResultBinding(@NonNull FrameLayout rootView, @NonNull TextView textview) {
        this.rootView = rootView;
        this.textview = textview;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentXsSearchLiveResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentXsSearchLiveResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_xs_search_live_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentXsSearchLiveResultBinding bind(@NonNull View rootView) {
        // With a single required view there is no labeled block; the exception is thrown right
        // where the lookup fails.
        int id = R.id.textview;
        TextView textview = ViewBindings.findChildViewById(rootView, id);
        if (textview == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a FrameLayout, or this cast throws ClassCastException.
        return new FragmentXsSearchLiveResultBinding((FrameLayout) rootView, textview);
    }
}
