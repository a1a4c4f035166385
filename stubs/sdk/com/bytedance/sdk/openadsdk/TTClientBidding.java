// Stand-in for CSJ/Pangle's TTClientBidding (the SDK is not served): the price and win/loss report
// a client-bidding CSJ ad takes. Each CSJ ad of the stand-in implements it.
package com.bytedance.sdk.openadsdk;

public interface TTClientBidding {
    void setPrice(Double price);

    void win(Double price);

    void loss(Double price, String reason, String bidder);
}
