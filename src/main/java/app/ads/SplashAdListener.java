/*
 * Lists the callbacks of one ad's life, from ready, bind, expose and click through progress, skip,
 * timeout and dismiss, with jump-ad, logo and error events. Every method has an empty default
 * body, so an implementer overrides only what it needs and the rest do nothing.
 */
package app.ads;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import ads.api.AdInfo;

import com.sdk.ad.base.interfaces.IJumpAdNative;

import java.util.List;

/**
 * The callbacks of one ad's life as ForwardingAdListener passes them on; each is optional.
 */
public interface SplashAdListener {
    default void onAdReady(AdInfo info) {}
    default void onAdViewsBound(AdInfo info, List<View> views) {}
    default void onAdClicked(AdInfo info, View v) {}
    default void onAdExposed(AdInfo info) {}
    default void onAdComplete(AdInfo info) {}
    default void onAdSkipped(AdInfo info) {}
    default void onAdDismissed(AdInfo info) {}
    default void onAdTimeout(AdInfo info) {}
    default void onJumpAdLoaded(AdInfo info, IJumpAdNative ad) {}
    default void onLogoLoaded(Bitmap logo) {}
    default void onAdStart(AdInfo info) {}
    default void onAdEnd(AdInfo info) {}
    default void onAdProgress(AdInfo info, int progress) {}
    default void onAdDownloadClicked(AdInfo info, View v) {}
    default void onJumpAdClicked(AdInfo info, IJumpAdNative ad) {}
    /**
     * Errors arrive in two forms: this one carries a code with its text, and onAdErrorCode carries
     * the code alone.
     */
    default void onAdErrorMessage(AdInfo info, int errorCode, String errorMessage) {}
    default void onAdErrorCode(AdInfo info, int errorCode) {}
    default void onAdResult(AdInfo info, boolean result, Bundle reason) {}
}
