// Part of the Pangle stand-in (the SDK is not served): the dislike dialog, listing the ad's reasons.
package com.bytedance.sdk.openadsdk.core;

import android.app.Activity;
import android.app.AlertDialog;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;

import java.util.Arrays;
import java.util.List;

/**
 * Offers the same two reasons for every ad in a plain dialog, unlike the SDK, whose dislike
 * reasons come with each ad.
 */
public class DislikeImpl implements TTAdDislike, DislikeInfo {
    static final List<FilterWord> WORDS = Arrays.asList(new FilterWord("1", "不感兴趣"), new FilterWord("2", "看过了"));
    private final Activity activity;
    private DislikeInteractionCallback callback;

    DislikeImpl(Activity activity, DislikeInteractionCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public List<FilterWord> getFilterWords() {
        return WORDS;
    }

    @Override
    public void setDislikeInteractionCallback(DislikeInteractionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void showDislikeDialog() {
        final String[] names = {WORDS.get(0).getName(), WORDS.get(1).getName()};
        new AlertDialog.Builder(activity)
                .setItems(names, (d, which) -> {
                    if (callback != null) callback.onSelected(which, names[which], false);
                })
                .setOnCancelListener(d -> {
                    if (callback != null) callback.onCancel();
                })
                .show();
        if (callback != null) callback.onShow();
    }
}
