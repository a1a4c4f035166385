/*
 * Runs the Pangle SDK's init and start, then drains the shared static callback list and gives each
 * registered InitCallback the success or failure result. A callback hears a given start's result
 * only if addInitCallback ran before that start reported back.
 */
package ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the Pangle SDK (shared by CSJ and GroMore) and tells every waiting callback the result once;
 * callbacks added later wait for the next start.
 */
public class SdkInitManager {
    public interface InitCallback {
        /**
         * The boolean returned by either method is ignored by init.
         */
        boolean onSuccess();

        boolean onFail(int errorCode, String errorMessage);
    }

    private static final List<InitCallback> sCallbacks = new ArrayList<>();

    public static synchronized void addInitCallback(InitCallback callback) {
        sCallbacks.add(callback);
    }

    /**
     * Copies and clears the list in one synchronized step, so the callbacks run outside the lock
     * and each is called only once; a callback added during delivery stays for a later start.
     */
    private static synchronized List<InitCallback> takeCallbacks() {
        List<InitCallback> list = new ArrayList<>(sCallbacks);
        sCallbacks.clear();
        return list;
    }

    public static void init(Context context, TTAdConfig config) {
        TTAdSdk.init(context, config);
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                for (InitCallback callback : takeCallbacks()) {
                    callback.onSuccess();
                }
            }

            @Override
            public void fail(int code, String msg) {
                for (InitCallback callback : takeCallbacks()) {
                    callback.onFail(code, msg);
                }
            }
        });
    }
}
