/*
 * A layer request whose result is the splash View. It carries a splash state listener that a
 * caller sets and reads back through getSplashListener.
 */
package app.ads;

import android.view.View;

import com.sdk.ad.base.listener.ISplashAdStateRequestListener;

public abstract class SplashAdLayerRequestImp extends AdRequestTask<View> {

    public ISplashAdStateRequestListener splashListener;

    /**
     * Plain field read; a null request throws NullPointerException.
     */
    public static ISplashAdStateRequestListener getSplashListener(SplashAdLayerRequestImp request){
        return request.splashListener;
    }

}
