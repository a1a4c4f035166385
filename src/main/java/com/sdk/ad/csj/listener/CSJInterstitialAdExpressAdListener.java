/*
 * Handles the load result of an express interstitial ad. The first returned ad gets a
 * CSJTemplateInterstitialAdNative as its interaction listener and is rendered. That wrapper is
 * then handed to a shared main-thread handler, which keeps a strong reference to it in a set for
 * five seconds after render() is called and then drops it through a chain of messages.
 */
package com.sdk.ad.csj.listener;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.listener.IInterstitialAdDataInnerListener;
import com.sdk.ad.csj.bean.CSJTemplateInterstitialAdNative;
import com.sdk.ad.csj.config.CSJAdSourceConfig;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CSJInterstitialAdExpressAdListener extends BaseAdListener implements TTAdNative.NativeExpressAdListener {

    /**
     * Static, so one handler and one pending set serve every instance of this listener.
     */
    public static Handler mainHandler = new ExpireHandler(Looper.getMainLooper());

    public final IInterstitialAdDataInnerListener dataListener;
    public final IAdStateListener stateListener;


    public CSJInterstitialAdExpressAdListener(IInterstitialAdDataInnerListener dataListener, IAdStateListener stateListener, CSJAdSourceConfig config) {
        super(config);
        this.dataListener = dataListener;
        this.stateListener = stateListener;
    }

    @Override
    public void onError(int code, String message) {
        dataListener.onError(this, code, message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (null == dataListener) {
            return;
        }

        // Only the first ad is used; an empty or null list is reported with the code -5432 and "no
        // data".
        if (null == ads || ads.size() <= 0) {
            dataListener.onError(this, -5432, "no data");
            return;
        }

        TTNativeExpressAd ttNativeExpressAd = ads.get(0);
        CSJTemplateInterstitialAdNative csjtian = new CSJTemplateInterstitialAdNative(this, config, ttNativeExpressAd, dataListener, stateListener);
        ttNativeExpressAd.setExpressInteractionListener(csjtian);
        ttNativeExpressAd.render();

        // Message 291 hands the wrapper to ExpireHandler on the main thread, which holds it until
        // the delayed messages release it.
        Message.obtain(mainHandler, 291, csjtian).sendToTarget();
    }


    // Holds a reference to each rendering ad and releases it 5 seconds later.
    public static class ExpireHandler extends Handler {

        /**
         * Because this is a set, adding the same wrapper twice keeps one entry, and one removal
         * drops it.
         */
        public final Set<Object> pendingMessages = new HashSet<>();


        public ExpireHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 291: {
                    pendingMessages.add(msg.obj);
                    Message expire = obtainMessage();
                    expire.what = 290;
                    expire.obj = msg.obj;
                    sendMessageDelayed(expire, 5000);
                }
                break;
                case 290: {
                    // Message 290 does not release directly; it posts 801, which clears any
                    // still-queued 290 for the same object before removing it from the set.
                    Message expire = obtainMessage();
                    expire.what = 801;
                    expire.obj = msg.obj;
                    sendMessage(expire);
                }
                break;
                case 801: {
                    removeMessages(290, msg.obj);
                    pendingMessages.remove(msg.obj);
                }
                break;
            }
        }
    }
}
