// Stand-in for Pangle's ValueSet (the GroMore/Pangle SDK's value set handed over a Bridge; the SDK is
// not served): a value by key, when it is of the asked type.
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {
    <T> T objectValue(String key, Class<T> type);
}
