/*
 * Models an ad bid request and builds it through a nested Builder. The Builder collects the slot
 * id, request type, image size, price, deeplink flag and user. build() then fills in the id, the
 * app and device data, the user and a single Imp. toJson serializes the finished object through
 * YDGson.
 */
package com.sdk.ad.yuedong.adx.yuedong.request.bean;

import app.ads.DeviceUtils;

import android.text.TextUtils;

import com.sdk.ad.yuedong.adx.yuedong.net.YDGson;

import java.util.UUID;

public class Request {

    private App app;
    private Device device;
    private String id;//分配给该bid请求的id，唯一标识
    private Imp imp;
    private User user;


    public App getApp() {
        return app;
    }

    public Device getDevice() {
        return device;
    }

    public String getId() {
        return id;
    }

    public Imp getImp() {
        return imp;
    }

    public User getUser() {
        return user;
    }

    public void setApp(App app) {
        this.app = app;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImp(Imp imp) {
        this.imp = imp;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * 转json
     */
    public String toJson() {
        return YDGson.INSTANCE.toJson(this, Request.class);
    }

    public static class Builder {
        private String id;//分配给该bid请求的id，唯一标识
        private User user;
        /**
         * Left unset, this is 0, which equals REQUEST_TYPE_SPLASH, so such a builder produces a
         * splash request.
         */
        private int requestType;
        private float price;
        private String codeId;//广告位id
        private int imgW;
        private int imgH;
        private boolean supportDeepLink = false;
        public Builder() {

        }
        /**
         * Exactly one creative object is chosen by type. For example, a feed type with a 640x320
         * size gives Feed(640,320) with type {1}. Any other type value yields an Imp holding only
         * the slot id and price.
         */
        private Imp createImp() {
            Imp imp = new Imp(codeId);
            if (requestType == RequestType.REQUEST_TYPE_SPLASH) { //开屏广告
                Banner banner = new Banner(imgW,imgH);
                banner.setPos(5);
                imp.setBanner(banner);
                imp.setSupport_deeplink(!supportDeepLink ? 0 : 1);
            } else if (requestType == RequestType.REQUEST_TYPE_FEED) { // 信息流广告
                Feed feed = new Feed(imgW,imgH);
                feed.setType(new int[]{1});
                imp.setFeed(feed);
                imp.setSupport_deeplink(!supportDeepLink ? 0 : 1);
            } else if (requestType == RequestType.REQUEST_TYPE_REWARD_VIDEO) { //激励视频
                Video video = new Video(imgW,imgH);
                // Needs a user; build() sets one before calling createImp, so it is never null
                // here when reached through build.
                video.setUserid(user.getId());
                imp.setVideo(video);
                imp.setSupport_deeplink(!supportDeepLink ? 0 : 1);
            }
            // The cast truncates toward zero, so a price of 12.9 is sent as 12.
            imp.setBidPrice((int) price);
            return imp;
        }

        private String createReqId() {
            return UUID.randomUUID().toString();
        }

        public Request build() {
            Request request = new Request();
            // A null or empty id gets a fresh random UUID on every build, so reusing the builder
            // without setId gives each request a different id.
            if (TextUtils.isEmpty(this.id)) {
                request.setId(createReqId());
            } else {
                request.setId(this.id);
            }
            // The default user is stored back into the builder, so later builds reuse the same
            // one.
            if (user == null) {
                user = new User(DeviceUtils.getDeviceId());
            }
            request.setApp(App.Companion.get());
            request.setDevice(Device.Companion.get());
            request.setUser(this.user);
            request.setImp(createImp());
            return request;
        }

        public Builder setBidPrice(float price) {
            this.price = price;
            return this;
        }

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setId(String _id) {
            this.id = _id;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            this.imgW = width;
            this.imgH = height;
            return this;
        }

        public Builder setRequestType(int requestType) {
            this.requestType = requestType;
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            this.supportDeepLink = supportDeepLink;
            return this;
        }

        public Builder setUser(User user) {
            this.user = user;
            return this;
        }
    }

    /**
     * The values are compared in createImp; only these three select a creative object.
     */
    public interface RequestType {
        int REQUEST_TYPE_FEED = 1;
        int REQUEST_TYPE_REWARD_VIDEO = 2;
        int REQUEST_TYPE_SPLASH = 0;
    }


}
