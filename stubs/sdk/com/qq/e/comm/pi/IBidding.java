// Stand-in for Tencent GDT's IBidding (the SDK is not served): the win/loss report a bidding GDT ad
// takes. Each GDT ad of the stand-in implements it.
package com.qq.e.comm.pi;

public interface IBidding {
    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String adnId);
}
