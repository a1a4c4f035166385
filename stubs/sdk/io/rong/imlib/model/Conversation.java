// RongCloud IMLib stand-in: one conversation of the in-memory chat store.
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType { NONE, PRIVATE, GROUP, SYSTEM }

    private final ConversationType type;
    private final String targetId;
    private Message latestMessage;

    public Conversation(ConversationType type, String targetId) {
        this.type = type;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() { return type; }

    public String getTargetId() { return targetId; }

    /**
     * Returns the whole Message here, where RongCloud's getLatestMessage returns only its
     * MessageContent.
     */
    public Message getLatestMessage() { return latestMessage; }

    public void setLatestMessage(Message message) { latestMessage = message; }
}
