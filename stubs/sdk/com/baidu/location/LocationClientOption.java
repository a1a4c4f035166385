// Stand-in for Baidu location SDK's LocationClientOption (not served): whether an address is wanted.
package com.baidu.location;

public class LocationClientOption {
    boolean needAddress;

    public void setIsNeedAddress(boolean need) { needAddress = need; }

    public void setNeedNewVersionRgc(boolean need) {}
}
