/*
 * Routes an item id and listener to a ResultCallback. dispatch prefers the settable delegate and
 * otherwise falls back to the default HttpClient, while dispatchWithType always posts through the
 * default.
 */
package app.ads;

/**
 * 广告事件路由器。
 *
 * <p>若设置了 {@link #delegate} 则优先交给它处理，否则回落到 {@link #defaultDelegate}。
 */
public class AdEventRouter {

    /** 替代投递层；默认 null，回落到 {@link #defaultDelegate}。 */
    public static ResultCallback delegate;

    /** 默认投递实现。 */
    public static ResultCallback defaultDelegate = new HttpClient();

    public static void dispatch(String itemId, AdResponseListener listener) {
        // Reading the field into a local once means a concurrent change cannot swap the target
        // between the null check and the call.
        ResultCallback cb = delegate;
        if (cb == null) {
            defaultDelegate.onResult(itemId, listener);
        } else {
            cb.onResult(itemId, listener);
        }
    }

    public static void dispatchWithType(String itemId,
                                        String eventType,
                                        AdResponseListener listener) {
        // 始终走默认实现，不经过 delegate
        ((HttpClient) defaultDelegate).post(itemId, eventType, listener);
    }
}
