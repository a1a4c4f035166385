/*
 * Wraps the caller's state listener for an apps-recommendation card. Each event from the card's
 * items is forwarded with the card view in place of the item view. Only the first show goes
 * through, because one shown flag is shared by all items.
 */
package com.sdk.ad.listener;

import android.view.View;

import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.listener.IAdStateListener;

/**
 * The state listener of an apps-recommendation card: the card's items report through it, and the
 * caller's listener hears them with the card as the ad view. The card is shown once, so only the
 * first item's show is passed on.
 */
public class AppsRecStatListener implements IAdStateListener {
    public final IAdStateListener listener;
    public final View recView;
    /**
     * Stays true once set; nothing here resets it, so a reused wrapper forwards no further shows.
     */
    public boolean shown;

    public AppsRecStatListener(IAdStateListener listener, View recView) {
        this.listener = listener;
        this.recView = recView;
    }

    @Override
    public void onAdShow(IAdRequestNative adRequest, View adView) {
        // For example, three items each reporting a show produce one onAdShow, from the first
        // item.
        if (listener != null && !shown) {
            shown = true;
            listener.onAdShow(adRequest, recView);
        }
    }

    @Override
    public void onADClicked(IAdRequestNative adRequest, View view) {
        // The card view replaces the clicked item's view, so the caller always sees the card.
        if (listener != null) listener.onADClicked(adRequest, recView);
    }

    @Override
    public void onAdClosed(IAdRequestNative adRequest, View adView) {
        if (listener != null) listener.onAdClosed(adRequest, recView);
    }

    @Override
    public void onAdCreativeClick(IAdRequestNative adRequest, View adView) {
        if (listener != null) listener.onAdCreativeClick(adRequest, recView);
    }

    @Override
    public void onDetailClick(IAdRequestNative adRequest, View adView) {
        if (listener != null) listener.onDetailClick(adRequest, recView);
    }

    @Override
    public void onDetailShow(IAdRequestNative adRequest, View adView) {
        if (listener != null) listener.onDetailShow(adRequest, recView);
    }

    @Override
    public void onDislikeItemSelected(IAdRequestNative adRequest, int position, String value) {
        // Events without a view go on unchanged.
        if (listener != null) listener.onDislikeItemSelected(adRequest, position, value);
    }

    @Override
    public void onIconClick(IAdRequestNative adRequest, View view) {
        if (listener != null) listener.onIconClick(adRequest, recView);
    }

    @Override
    public void onVideoComplete(IAdRequestNative adRequest) {
        // Passed on with the item's request only.
        if (listener != null) listener.onVideoComplete(adRequest);
    }
}
