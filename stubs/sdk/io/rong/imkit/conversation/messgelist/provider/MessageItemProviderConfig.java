// RongCloud IMKit stand-in: display options of a message item provider.
package io.rong.imkit.conversation.messgelist.provider;

public class MessageItemProviderConfig {
    public boolean showReadState;
}
