package app.ads;

/**
 * Carries only the AdInfo2 result, with no separate status.
 */
public interface ResultCallback3 {

    /**
     * 返回值
     *
     * @param reqAdInfo 广告信息
     */
    void onResult(AdInfo2 reqAdInfo);
}
