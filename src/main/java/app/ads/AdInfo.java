/*
 * Holds the identifying fields of one ad: provider, code id, scene id, type, eCPM and extra text.
 * They are either set directly or copied from an IAdRequestNative.
 */
package app.ads;

import com.sdk.ad.base.interfaces.IAdRequestNative;

/**
 * 广告包装类
 */
public class AdInfo {
    /**
     * 广告平台
     */
    public String adProvider;

    /**
     * 代码位id
     */
    public String adId;

    /**
     * 场景id
     */
    public String sceneId;
    /**
     * 广告类型
     */
    public int adType;
    /**
     * ecpm
     */
    public float eCpm;
    /**
     * 额外信息
     */
    public String extraInfo;

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getAdId() {
        return adId;
    }

    public float getECpm() {
        return eCpm;
    }

    public String getAdProvider() {
        return adProvider;
    }

    /**
     * sceneId starts as an empty string, not null. Other fields keep their default null or zero
     * values.
     */
    public AdInfo(int adType) {
        this.adType = adType;
        sceneId = "";
    }


    @Override
    public String toString() {
        // Only provider, ad id and scene id are printed. Type, eCPM and extra info are left out.
        return " {" +
                "adProvider='" + adProvider + '\'' +
                ", adId='" + adId + '\'' +
                ", sceneId='" + sceneId + '\'' +
                "} ";
    }

    /**
     * The request's own ad type replaces the argument, and its eCPM is divided by 100, so 250
     * becomes 2.5. A null request keeps the one-argument defaults.
     */
    public AdInfo(int adType, IAdRequestNative request) {
        this(adType);
        if (request != null) {
            this.adProvider = request.getAdProvider();
            this.adId = request.getCodeId();
            this.sceneId = request.getSceneId();
            this.adType = request.getAdType();
            this.eCpm = request.getECpm() / 100.f;
        }
    }
}
