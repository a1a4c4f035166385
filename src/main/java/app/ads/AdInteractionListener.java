package app.ads;

import android.view.View;

import java.util.List;

/**
 * Callbacks for an ad's lifecycle; each call carries its AdRequest so one listener can serve
 * several requests.
 */
public interface AdInteractionListener {
    void onAdLoaded(AdRequest adRequest);
    void onAdShow(AdRequest adRequest);
    void onAdError(AdRequest adRequest, int error_code, String error_msg);
    void onAdClick(AdRequest adRequest);
    void onAdClose(AdRequest adRequest);
    void onAdViewRegistered(AdRequest adRequest, List<View> clickViewList);
    void onAdSkip(AdRequest adRequest);
    void onAdReward(AdRequest adRequest);
    void onAdVideoComplete(AdRequest adRequest);
    void onAdExpose(AdRequest adRequest);
};
