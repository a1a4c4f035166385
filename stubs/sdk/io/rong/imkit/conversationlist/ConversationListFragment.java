// RongCloud IMKit stand-in: the conversation list - header views, then one row per conversation of
// the in-memory store (target id and the summary its provider gives), kept up with it; a tap opens the conversation.
package io.rong.imkit.conversationlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import io.rong.imkit.IMCenter;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment {
    private final List<View> headers = new ArrayList<>();
    private final List<Conversation> conversations = new ArrayList<>();
    private LinearLayout root;
    private RecyclerView list;
    private final Runnable reload = this::reload;

    public void addHeaderView(View header) {
        headers.add(header);
        if (root != null) root.addView(header, headers.size() - 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        for (View h : headers) {
            if (h.getParent() != null) ((ViewGroup) h.getParent()).removeView(h);
            root.addView(h);
        }
        list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                LinearLayout row = new LinearLayout(parent.getContext());
                row.setOrientation(LinearLayout.VERTICAL);
                row.setPadding(32, 24, 32, 24);
                row.addView(new TextView(parent.getContext()));
                row.addView(new TextView(parent.getContext()));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Each row shows only the raw target id and the latest message's summary. IMKit's
                // rows also show a portrait, the sent time and the unread count, and take their
                // title from user info rather than from the id.
                Conversation c = conversations.get(position);
                BaseMessageItemProvider<?> p = RongConfigCenter.conversationConfig().providerOf(c.getLatestMessage().getContent());
                CharSequence summary = p == null ? "" : p.getSummary(holder.itemView.getContext(), c.getLatestMessage().getContent());
                ((TextView) ((ViewGroup) holder.itemView).getChildAt(0)).setText(c.getTargetId());
                ((TextView) ((ViewGroup) holder.itemView).getChildAt(1)).setText(summary);
                holder.itemView.setOnClickListener(v -> RouteUtils.routeToConversationActivity(v.getContext(),
                        new ConversationIdentifier(c.getConversationType(), c.getTargetId()), false, null));
            }

            @Override
            public int getItemCount() {
                return conversations.size();
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        IMCenter.getInstance().onChange.add(reload);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        IMCenter.getInstance().onChange.remove(reload);
    }

    @Override
    public void onResume() {
        super.onResume();
        reload();
    }

    private void reload() {
        conversations.clear();
        conversations.addAll(IMCenter.getInstance().getConversationList());
        list.getAdapter().notifyDataSetChanged();
    }
}
