/*
 * Config for CSJ ad sources: both constructors pass scene, ac and info to the base class and set
 * the small ad logo resource with a 20 by 20 dp size; the first constructor fixes the provider to
 * csj.
 */
package com.sdk.ad.csj.config;

import app.ads.DisplayUtils;

import android.os.Bundle;

import com.sdk.ad.base.config.AdSourceConfigBase;

public class CSJAdSourceConfig extends AdSourceConfigBase {
    public CSJAdSourceConfig(String scene, String ac, Bundle info) {
        super("csj", scene, ac, info);
        mAdLogoResName = "tt_ad_logo_small";
        mAdLogoSize = new int[]{DisplayUtils.dp2px(20), DisplayUtils.dp2px(20)};
    }

    public CSJAdSourceConfig(String adProvider, String scene, String ac, Bundle info) {
        super(adProvider, scene, ac, info);
        mAdLogoResName = "tt_ad_logo_small";
        mAdLogoSize = new int[]{DisplayUtils.dp2px(20), DisplayUtils.dp2px(20)};
    }
}
