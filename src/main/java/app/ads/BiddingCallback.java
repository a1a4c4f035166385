/*
 * Forwards win and loss bid results to a wrapped IBidding, converting float prices to int, and
 * logs each result when Logger is enabled.
 */
package app.ads;

import com.qq.e.comm.pi.IBidding;
import com.sdk.ad.base.interfaces.IBiddingWinOrLossCallback;

public class BiddingCallback implements IBiddingWinOrLossCallback {

    public IBidding bidding;

    public BiddingCallback(IBidding mbbeBidding) {
        bidding = mbbeBidding;
    }

    @Override
    public void sendLossNotification(float winnerPrice, int lossReason, String adnId) {
        if (bidding != null) {
            // The cast truncates toward zero, so a winner price of 12.9 is sent as 12; when
            // bidding is null, only the log runs.
            bidding.sendLossNotification((int) winnerPrice, lossReason, adnId);
        }
        if (Logger.isEnabled()) {
            Logger.log(" bidding callback Loss " + winnerPrice + " " + lossReason + " " + adnId + " " + bidding);
        }
    }

    @Override
    public void sendWinNotification(float clientBid) {
        if (bidding != null) {
            bidding.sendWinNotification((int) clientBid);
        }
        if (Logger.isEnabled()) {
            Logger.log(" bidding callback success " + clientBid + " " + bidding);
        }
    }
}
