// RongCloud IMLib stand-in: a message body; encode() gives the bytes the chat store keeps.
package io.rong.imlib.model;

public abstract class MessageContent {
    public MessageContent() {
    }

    public MessageContent(byte[] data) {
    }

    public abstract byte[] encode();
}
