// RongCloud IMLib stand-in: the registry of custom message types (object name -> class).
package io.rong.imlib;

import io.rong.imlib.model.MessageContent;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongIMClient {
    public enum ErrorCode { PARAMETER_ERROR, UNKNOWN_MESSAGE_TYPE }

    private static final Map<String, Class<? extends MessageContent>> types = new LinkedHashMap<>();

    public static void registerMessageType(List<Class<? extends MessageContent>> list) {
        for (Class<? extends MessageContent> c : list) {
            MessageTag tag = c.getAnnotation(MessageTag.class);
            if (tag != null) types.put(tag.value(), c);
        }
    }

    /** The registered class of an object name, or null. */
    public static Class<? extends MessageContent> typeOf(String objectName) {
        return objectName == null ? null : types.get(objectName);
    }
}
