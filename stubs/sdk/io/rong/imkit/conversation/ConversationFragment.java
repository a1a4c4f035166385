// RongCloud IMKit stand-in: one conversation (target id and type from the activity's extras) - its
// messages from the in-memory store, each drawn and clicked through the provider registered for it.
package io.rong.imkit.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import io.rong.imkit.IMCenter;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows only the message list of the conversation: unlike IMKit's conversation page, there is no
 * input bar, and the list is reloaded from the store only on resume rather than whenever a message
 * arrives.
 */
public class ConversationFragment extends Fragment {
    private final List<UiMessage> messages = new ArrayList<>();
    private RecyclerView list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        IViewProviderListener<UiMessage> listener = new IViewProviderListener<UiMessage>() {
            @Override
            public void onViewClick(int clickType, UiMessage data) { }

            @Override
            public boolean onViewLongClick(int clickType, UiMessage data) { return false; }
        };
        list.setAdapter(new RecyclerView.Adapter<ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                return position;
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
                BaseMessageItemProvider<?> p = RongConfigCenter.conversationConfig().providerOf(messages.get(position).getContent());
                return p != null ? p.onCreateViewHolder(parent) : new ViewHolder(parent.getContext(), new TextView(parent.getContext()));
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                BaseMessageItemProvider<?> p = RongConfigCenter.conversationConfig().providerOf(messages.get(position).getContent());
                if (p != null) p.bindViewHolder(holder, messages.get(position), position, messages, listener);
            }

            @Override
            public int getItemCount() {
                return messages.size();
            }
        });
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        Intent intent = requireActivity().getIntent();
        String type = intent.getStringExtra(RouteUtils.CONVERSATION_TYPE);
        messages.clear();
        for (Message m : IMCenter.getInstance().getHistoryMessages(
                type == null ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.valueOf(type),
                intent.getStringExtra(RouteUtils.TARGET_ID))) {
            messages.add(new UiMessage(m));
        }
        list.getAdapter().notifyDataSetChanged();
    }
}
