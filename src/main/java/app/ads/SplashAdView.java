package app.ads;

import android.view.View;

import com.sdk.ad.base.listener.ISplashAdStateRequestListener;

public abstract class SplashAdView extends AdRequestTask<View> {

    public ISplashAdStateRequestListener splashListener;

    /**
     * Plain field read; a null view throws NullPointerException.
     */
    public static ISplashAdStateRequestListener getSplashListener(SplashAdView view){
        return view.splashListener;
    }

}
