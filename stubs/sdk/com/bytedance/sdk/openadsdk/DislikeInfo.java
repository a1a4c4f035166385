// Stand-in for Pangle's DislikeInfo (the SDK is not served): the dislike reasons of an ad.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface DislikeInfo {
    List<FilterWord> getFilterWords();
}
