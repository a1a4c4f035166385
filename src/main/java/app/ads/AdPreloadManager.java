/*
 * Process-wide singleton holding a loop counter. startPreload logs the position and resets
 * loopCount to zero after a 100 ms delay through ThreadUtils2, and PreloadTask hands timeouts on
 * to ForwardingAdListener unchanged.
 */
package app.ads;

import ads.api.AdInfo;
import ads.api.ForwardingAdListener;

import java.util.ArrayList;
import java.util.HashMap;

public class AdPreloadManager {

    public int loopCount;
    public static volatile AdPreloadManager instance;

    public static AdPreloadManager getInstance() {
        if (instance == null) {
            synchronized (AdPreloadManager.class) {
                if (instance == null) {
                    instance = new AdPreloadManager();
                }
            }
        }
        return instance;
    }

    public static class PreloadTask extends ForwardingAdListener {
        public PreloadTask(String slotName, AdLoadListener adLoadListener) {
            super(slotName, adLoadListener);
        }

        @Override
        public void onAdTimeout(AdInfo adInfo) {
            super.onAdTimeout(adInfo);

        }
    }

    public AdPreloadManager() {
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        new ArrayList<>();
    }

    public void startPreload(final String position) {
        // The reset happens when the posted runnable runs, not when startPreload returns, so
        // loopCount keeps its old value for at least 100 ms.
        ThreadUtils2.postDelayed(new Runnable(){
            @Override
            public void run() {
                if (Logger.isEnabled()) {
                    Logger.log("AdPreloadManager", " loop start " + position);
                }
                loopCount = 0;
            }
        }, 100L);
    }
}
