/*
 * Banner form of the base ad: its image size and single image come from the bid's banner instead
 * of its feed images.
 */
package com.sdk.ad.yuedong.adx.yuedong;

import com.sdk.ad.yuedong.YDAdConfig;
import com.sdk.ad.yuedong.adx.yuedong.response.bean.Bid;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

public class YDAdxBannerAd extends YDAdxBaseAd {
    public YDAdxBannerAd(Bid bid, YDAdConfig adCfg) {
        super(bid, adCfg);
    }

    @Override
    public int getImageHeight() {
        return bid.getBanner().getH();
    }

    @NonNull
    @Override
    public List<String> getImageList() {
        List<String> imgs = new ArrayList<>();
        // Always one entry, even for an empty URL, so the inherited getAdStyle returns "1" for
        // banners.
        imgs.add(bid.getBanner().getIurl());
        return imgs;
    }

    @Override
    public int getImageWidth() {
        return bid.getBanner().getW();
    }
}
