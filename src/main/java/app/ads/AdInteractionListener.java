package app.ads;

import android.view.View;

import java.util.List;

/**
 * Callbacks for an ad's lifecycle; each call carries its AdInfo so one listener can serve
 * several requests.
 */
public interface AdInteractionListener {
    void onAdLoaded(AdInfo adRequest);
    void onAdShow(AdInfo adRequest);
    void onAdError(AdInfo adRequest, int error_code, String error_msg);
    void onAdClick(AdInfo adRequest);
    void onAdClose(AdInfo adRequest);
    void onAdViewRegistered(AdInfo adRequest, List<View> clickViewList);
    void onAdSkip(AdInfo adRequest);
    void onAdReward(AdInfo adRequest);
    void onAdVideoComplete(AdInfo adRequest);
    void onAdExpose(AdInfo adRequest);
};
