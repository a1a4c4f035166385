/*
 * Reports the outcome of a bidding round back to a CSJ TTClientBidding. A loss sets and reports
 * the bid price unchanged. A win sets the exact price, then reports a rounded-down price. When no
 * bidding object is held, both skip the SDK calls but still log.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.TTClientBidding;
import com.sdk.ad.base.interfaces.IBiddingWinOrLossCallback;

/**
 * CSJ Bidding Callback 实现
 */
public class CsjBiddingCallback implements IBiddingWinOrLossCallback {

    public TTClientBidding clientBidding;

    public CsjBiddingCallback(TTClientBidding clientBidding) {
        this.clientBidding = clientBidding;
    }

    @Override
    public void sendLossNotification(float bidPrice, int adnId, String adnname) {
        if (null != clientBidding) {
            double price = bidPrice;
            clientBidding.setPrice(price);
            clientBidding.loss(price, null, null);
        }

        if (Logger.isLogEnabled()) {
            Logger.log(" csj bidding callback Loss " + bidPrice + " " + adnId + " " + adnname + " " + clientBidding);
        }
    }

    @Override
    public void sendWinNotification(float bidPrice) {
        int winPrice = 0;
        if (null != clientBidding) {
            clientBidding.setPrice((double) bidPrice);
            // The price is cast to int, divided by 100, cut to whole tens and scaled back up. For
            // example, bid 123456.7 gives 1234, then 1230, so win reports 123000.
            int basePrice = (int)bidPrice / 100;
            winPrice = (basePrice / 1000 * 1000 +
                    ((basePrice % 1000) / 100) * 100 +
                    ((basePrice % 100) / 10) * 10) * 100;

            clientBidding.win((double) winPrice);
        }

        if (Logger.isLogEnabled()) {
            Logger.log(" csj bidding callback success " + bidPrice + " " + winPrice + " " + clientBidding);
        }
    }
}
