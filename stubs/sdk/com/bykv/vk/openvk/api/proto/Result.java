// Stand-in for Pangle's Result (the GroMore/Pangle SDK's answer to a Bridge call; the SDK is not
// served): success, code, message and the values it carries.
package com.bykv.vk.openvk.api.proto;

public interface Result {
    boolean isSuccess();

    int code();

    String message();

    ValueSet values();
}
