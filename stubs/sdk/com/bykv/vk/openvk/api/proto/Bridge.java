// Stand-in for Pangle's Bridge (the SDK's cross-module value carrier; the SDK is not served): the
// values it carries, by key.
package com.bykv.vk.openvk.api.proto;

import java.util.Map;

public interface Bridge {
    Map<String, Object> values();
}
