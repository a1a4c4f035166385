/*
 * Turns a feed bid into the base ad's accessors. Title and description are read from the bid's
 * feed, and any exception while reading them becomes an empty string. The image list collects the
 * non-empty image URLs, and the size getters read only the first image entry. The ad style is
 * derived from how many URLs the image list holds.
 */
package com.sdk.ad.yuedong.adx.yuedong;

import android.text.TextUtils;

import com.sdk.ad.yuedong.YDAdConfig;
import com.sdk.ad.yuedong.adx.yuedong.response.bean.Bid;
import com.sdk.ad.yuedong.adx.yuedong.response.bean.ResBanner;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

public class YDAdxFeedAd extends YDAdxBaseAd {
    public YDAdxFeedAd(Bid bid, YDAdConfig ydAdConfig) {
        super(bid, ydAdConfig);
    }

    @Nullable
    @Override
    public String getAdStyle() {
        // The count is of usable URLs, not raw entries, so zero or one URL gives "1". For example,
        // three images where one has an empty URL leave two URLs, which gives "2".
        if (getImageList().size() > 1) {
            return "2";
        } else {
            return "1";
        }
    }

    @Nullable
    @Override
    public String getDesc() {
        String desc = "";
        // A missing feed throws, and the catch turns that into an empty string rather than letting
        // the exception reach the caller.
        try {
            desc = bid.getFeed().getDesc();
        }catch (Exception e){
            desc = "";
        }
        return desc;
    }

    @Override
    public int getImageHeight() {
        // Unlike getDesc and getTitle, nothing catches a missing feed here. The result is 0 when
        // the list is null or empty, or when its first entry is null.
        List<ResBanner> imgs = bid.getFeed().getImgs();
        int height = 0;
        if(imgs != null && imgs.size() > 0 && imgs.get(0) != null){
            height = imgs.get(0).getH();
        }
        return height;
    }

    @NonNull
    @Override
    public List<String> getImageList() {
        ArrayList<String> urls = new ArrayList<String>();
        List<ResBanner> imgs = bid.getFeed().getImgs();
        if (imgs != null) {
            for (ResBanner img : imgs) {
                // Null entries and entries with an empty URL are skipped, so the returned list can
                // be shorter than the feed's image list.
                if (img == null) {
                    continue;
                }
                if (!TextUtils.isEmpty(img.getIurl())) {
                    urls.add(img.getIurl());
                }
            }
        }
        return urls;
    }

    @Override
    public int getImageWidth() {
        List<ResBanner> imgs = bid.getFeed().getImgs();
        int width = 0;
        if(imgs != null && imgs.size() > 0 && imgs.get(0) != null){
            width = imgs.get(0).getW();
        }
        return width;
    }

    @Nullable
    @Override
    public String getTitle() {
        String desc = "";
        try {
            desc = bid.getFeed().getTitle();
        }catch (Exception e){
            desc = "";
        }
        return desc;
    }
}
