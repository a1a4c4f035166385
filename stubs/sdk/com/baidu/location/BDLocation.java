// Stand-in for Baidu location SDK's BDLocation (not served): one fix with its type code and address.
package com.baidu.location;

public class BDLocation {
    public static final int TypeNetWorkLocation = 161, TypeCriteriaException = 62;
    private final int locType;
    private final String addrStr;

    public BDLocation(int locType, String addrStr) {
        this.locType = locType;
        this.addrStr = addrStr;
    }

    public int getLocType() { return locType; }

    public String getAddrStr() { return addrStr; }
}
