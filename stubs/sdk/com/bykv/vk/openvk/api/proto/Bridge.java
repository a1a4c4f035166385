// Stand-in for Pangle's Bridge (the GroMore/Pangle SDK's cross-module call carrier; the SDK is not
// served): a call by code with its params, and the values it carries.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int code, ValueSet params, Class<T> type);

    ValueSet values();
}
