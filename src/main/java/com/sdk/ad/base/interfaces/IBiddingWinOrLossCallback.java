package com.sdk.ad.base.interfaces;

/**
 * Tells a bidding ad's network whether it won, and at which price.
 */
public interface IBiddingWinOrLossCallback {
    void sendWinNotification(float price);

    void sendLossNotification(float winnerPrice, int lossReason, String winnerAdn);
}
