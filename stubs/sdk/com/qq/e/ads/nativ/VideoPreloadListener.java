// Stand-in for Tencent GDT's VideoPreloadListener (the SDK is not served).
package com.qq.e.ads.nativ;

public interface VideoPreloadListener {
    void onVideoCached();

    void onVideoCacheFailed(int code, String msg);
}
