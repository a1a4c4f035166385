/*
 * Describes one impression in a bid request: the slot id, at most one of banner, feed or video, a
 * deeplink flag and an integer bid price. Request.Builder.createImp fills these according to the
 * request type.
 */
package com.sdk.ad.yuedong.adx.yuedong.request.bean;

public class Imp {
    //广告位id
    private String slotid;
    private Banner banner;
    private Feed feed;
    private Video video;
    /**
     * The builder sets this to 1 when deeplink support is on and 0 otherwise; it stays 0 for an
     * unknown request type.
     */
    private int support_deeplink;
    /**
     * Holds the builder's float price truncated to an int.
     */
    private int bidPrice;

    public Imp(String slotid) {
        this.slotid = slotid;
    }

    public Banner getBanner() {
        return banner;
    }

    public int getBidPrice() {
        return bidPrice;
    }

    public Feed getFeed() {
        return feed;
    }

    public String getSlotid() {
        return slotid;
    }

    public int getSupport_deeplink() {
        return support_deeplink;
    }

    public Video getVideo() {
        return video;
    }

    public void setBanner(Banner banner) {
        this.banner = banner;
    }

    public void setBidPrice(int bidPrice) {
        this.bidPrice = bidPrice;
    }

    public void setFeed(Feed feed) {
        this.feed = feed;
    }

    public void setSlotid(String slotid) {
        this.slotid = slotid;
    }

    public void setSupport_deeplink(int support_deeplink) {
        this.support_deeplink = support_deeplink;
    }

    public void setVideo(Video video) {
        this.video = video;
    }
}
