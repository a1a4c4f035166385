// RongCloud IMKit stand-in (RongCloud IM is not served; no chat server): keeps conversations and
// messages in memory. A message is sent as its encoded bytes and read back through the class
// registered for its object name, as a receiver would; unregistered types are refused.
package io.rong.imkit;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IMCenter {
    private static final IMCenter instance = new IMCenter();
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<String, List<Message>> messages = new LinkedHashMap<>();
    private int lastId;
    /** The stand-in's own: run after each message is stored (the conversation list follows the store, as IMKit's does). */
    public final List<Runnable> onChange = new ArrayList<>();

    public static IMCenter getInstance() {
        return instance;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + ":" + targetId;
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        Class<? extends MessageContent> type = RongIMClient.typeOf(message.getObjectName());
        if (message.getTargetId() == null || message.getTargetId().isEmpty()) {
            if (callback != null) callback.onError(message, RongIMClient.ErrorCode.PARAMETER_ERROR);
            return;
        }
        if (type == null) {
            if (callback != null) callback.onError(message, RongIMClient.ErrorCode.UNKNOWN_MESSAGE_TYPE);
            return;
        }
        try {
            message.setContent(type.getConstructor(byte[].class).newInstance((Object) message.getContent().encode()));
        } catch (ReflectiveOperationException e) {
            if (callback != null) callback.onError(message, RongIMClient.ErrorCode.UNKNOWN_MESSAGE_TYPE);
            return;
        }
        message.setMessageId(++lastId);
        message.setSentTime(System.currentTimeMillis());
        if (callback != null) callback.onAttached(message);
        String k = key(message.getConversationType(), message.getTargetId());
        Conversation c = conversations.remove(k);
        if (c == null) c = new Conversation(message.getConversationType(), message.getTargetId());
        c.setLatestMessage(message);
        conversations.put(k, c);
        messages.computeIfAbsent(k, x -> new ArrayList<>()).add(message);
        for (Runnable r : new ArrayList<>(onChange)) r.run();
        if (callback != null) callback.onSuccess(message);
    }

    /** Conversations, the latest active first. */
    public List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<>(conversations.values());
        java.util.Collections.reverse(list);
        return list;
    }

    public List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = messages.get(key(type, targetId));
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
