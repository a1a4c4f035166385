package app.ads;

/**
 * Hears a single tap, with where and when it went down and up.
 */
public interface TapCallback {

    /**
     * 返回值
     *
     * @param tap 点击信息
     */
    void onResult(AdClickInfo tap);
}
