/*
 * Wraps a response banner as a YDImage, reading width, height and url from it. When no banner is
 * given it answers 0, 0 and null, so a bid without an image yields an invalid image instead of
 * failing.
 */
package com.sdk.ad.yuedong.adx.yuedong.media;

import android.text.TextUtils;

import com.sdk.ad.yuedong.YDImage;
import com.sdk.ad.yuedong.adx.yuedong.response.bean.ResBanner;

/** An image of a bid; an absent image has no url and size 0. */
public class YDAdxImageImpl implements YDImage {
    private final ResBanner image;

    public YDAdxImageImpl(ResBanner image) {
        this.image = image;
    }

    @Override
    public int getWidth() {
        return image == null ? 0 : image.getW();
    }

    @Override
    public int getHeight() {
        return image == null ? 0 : image.getH();
    }

    @Override
    public String getImageUrl() {
        return image == null ? null : image.getIurl();
    }

    @Override
    public boolean isValid() {
        // Valid only when the url is non-empty; a null banner gives a null url and so false.
        return !TextUtils.isEmpty(getImageUrl());
    }
}
