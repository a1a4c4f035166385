/*
 * Builds the configuration for GDT ad sources, reading layout hints from the extra bundle and
 * fixing the logo resource and its size.
 */
package com.sdk.ad.gdt.config;

import app.ads.DisplayUtils;

import android.os.Bundle;
import android.view.ViewGroup;

import com.sdk.ad.base.config.AdSourceConfigBase;

public class GDTAdSourceConfigBase extends AdSourceConfigBase {

    public GDTAdSourceConfigBase(String sceneId, String codeId, Bundle extraBundle) {
        super("gdt", sceneId, codeId, extraBundle);

        if (extraBundle != null) {
            // The position type defaults to 1 when the key is absent; without a bundle, all three
            // layout fields keep the values the base class gives them.
            mAdPosType = extraBundle.getInt("ad_pos_type", 1);
            mAdWidth = extraBundle.getInt("ad_width", 0);
            // Zero or negative values mean "unset": a missing ad_width reads as 0 and becomes
            // MATCH_PARENT, and a missing height likewise becomes WRAP_CONTENT.
            if (mAdWidth <= 0) {
                mAdWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            mAdHeight = extraBundle.getInt("ad_height", 0);
            if (mAdHeight <= 0) {
                mAdHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }
        mAdLogoResName = "gdt_ad_logo";
        // The logo is 35 by 11 dp, converted to pixels.
        mAdLogoSize = new int[]{DisplayUtils.dp2px(35.0F), DisplayUtils.dp2px(11.0F)};
    }
}
