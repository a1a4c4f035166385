/*
 * Interaction listener for interstitial ads that adds an init taking a Context and a call to show
 * an ad for a request.
 */
package app.ads;

import android.content.Context;

import com.sdk.ad.base.interfaces.IInterstitialAdNative;

public interface InterstitialAdListener extends AdInteractionListener {

    void init(Context context);

    void showInterstitial(AdInfo request, IInterstitialAdNative iInterstitialAdNative);
}
