/*
 * Binds the two views of the fragment_xs_search_playlet_result layout, a refresh layout and a
 * video list, to typed fields. inflate builds the tree from the layout and passes its root to
 * bind. bind looks up both views by ID, throws on the first one missing, and casts the root to
 * FrameLayout before building the instance.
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

public final class FragmentXsSearchPlayletResultBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SmartRefreshLayout xsSearchPlayletRefreshLayout;

    @NonNull
    public final RecyclerView xsSearchPlayletRvVideoList;

    private FragmentXsSearchPlayletResultBinding(@NonNull FrameLayout rootView,
            @NonNull SmartRefreshLayout xsSearchPlayletRefreshLayout,
            @NonNull RecyclerView xsSearchPlayletRvVideoList) {
        this.rootView = rootView;
        this.xsSearchPlayletRefreshLayout = xsSearchPlayletRefreshLayout;
        this.xsSearchPlayletRvVideoList = xsSearchPlayletRvVideoList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentXsSearchPlayletResultBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root comes back detached and without a container's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentXsSearchPlayletResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, is used only to build suitable layout params; attaching is done
        // below so the layout is never attached twice.
        View root = inflater.inflate(R.layout.fragment_xs_search_playlet_result, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, because addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentXsSearchPlayletResultBinding bind(@NonNull View rootView) {
        // A missing required view breaks out of the block to report its ID.
        int id;
        // id is updated before each lookup, so if, for example, only the video list is missing,
        // the break leaves id at R.id.xs_search_playlet_rv_video_list and the message names that
        // view.
        missingId: {
            id = R.id.xs_search_playlet_refreshLayout;
            SmartRefreshLayout xsSearchPlayletRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (xsSearchPlayletRefreshLayout == null) {
                break missingId;
            }

            id = R.id.xs_search_playlet_rv_video_list;
            RecyclerView xsSearchPlayletRvVideoList = ViewBindings.findChildViewById(rootView, id);
            if (xsSearchPlayletRvVideoList == null) {
                break missingId;
            }

            // Reached only when both views were found; the root must be a FrameLayout, or the cast
            // throws ClassCastException.
            return new FragmentXsSearchPlayletResultBinding((FrameLayout) rootView, xsSearchPlayletRefreshLayout,
                    xsSearchPlayletRvVideoList);
        }
        // The numeric ID is turned into its resource name so that the failure message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
