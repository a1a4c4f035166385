// RongCloud IMKit stand-in: the message item providers a conversation draws its messages with.
package io.rong.imkit.config;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imlib.model.MessageContent;
import java.util.ArrayList;
import java.util.List;

public class ConversationConfig {
    private final List<BaseMessageItemProvider<?>> providers = new ArrayList<>();

    public void addMessageProvider(BaseMessageItemProvider<?> provider) {
        providers.add(provider);
    }

    /** The provider that draws this content, or null. */
    public BaseMessageItemProvider<?> providerOf(MessageContent content) {
        for (BaseMessageItemProvider<?> p : providers) if (p.isItemViewType(content)) return p;
        return null;
    }
}
