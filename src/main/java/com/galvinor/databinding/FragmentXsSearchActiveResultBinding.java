/*
 * Binds the two views of the fragment_xs_search_active_result layout, a refresh layout and the
 * list inside it, to typed fields. inflate builds the tree and passes its root to bind, which
 * looks up both views by ID, throws on the first one missing, and casts the root to FrameLayout.
 */
package com.galvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galvinor.R;

public final class FragmentXsSearchActiveResultBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SmartRefreshLayout xsSearchActiveRefreshLayout;

    @NonNull
    public final RecyclerView xsSearchActiveRvActiveList;

    private FragmentXsSearchActiveResultBinding(@NonNull FrameLayout rootView,
            @NonNull SmartRefreshLayout xsSearchActiveRefreshLayout,
            @NonNull RecyclerView xsSearchActiveRvActiveList) {
        this.rootView = rootView;
        this.xsSearchActiveRefreshLayout = xsSearchActiveRefreshLayout;
        this.xsSearchActiveRvActiveList = xsSearchActiveRvActiveList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentXsSearchActiveResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentXsSearchActiveResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only shapes the root's layout params here; attaching happens
        // separately in the next step.
        View root = inflater.inflate(R.layout.fragment_xs_search_active_result, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentXsSearchActiveResultBinding bind(@NonNull View rootView) {
        // A missing required view breaks out of the block to report its ID.
        int id;
        // The refresh layout is checked first, so if both views are missing, only its ID is
        // reported.
        missingId: {
            id = R.id.xs_search_active_refreshLayout;
            SmartRefreshLayout xsSearchActiveRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (xsSearchActiveRefreshLayout == null) {
                break missingId;
            }

            id = R.id.xs_search_active_rv_active_list;
            RecyclerView xsSearchActiveRvActiveList = ViewBindings.findChildViewById(rootView, id);
            if (xsSearchActiveRvActiveList == null) {
                break missingId;
            }

            // The layout's top element must be a FrameLayout, or this cast throws
            // ClassCastException.
            return new FragmentXsSearchActiveResultBinding((FrameLayout) rootView, xsSearchActiveRefreshLayout,
                    xsSearchActiveRvActiveList);
        }
        // getResourceName gives the readable name of the ID left over from the failed step, and
        // that name goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
