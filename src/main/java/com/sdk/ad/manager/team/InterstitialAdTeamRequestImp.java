/*
 * Runs an interstitial ad request for one scene across ad sources and yields an
 * IInterstitialAdNative. The constructor merges dataListener and stateListener into one
 * IAdWholeListenerProxy for the base class. For each source config, doRequest wraps it in an
 * InterstitialAdRequestWrapper whose load or error callback becomes postRequestSuccess or
 * postRequestError. The final outcome, or a failure of all sources, reaches dataListener through
 * AdCacheManager.runOnMainThread. Unlike the banner request, there is no download listener.
 */
package com.sdk.ad.manager.team;

import app.ads.AdCacheManager;
import app.ads.AdRequestTask;
import app.ads.SceneCpmListManager;
import app.ads.AdTeamRequestManager;

import android.content.Context;

import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.interfaces.IInterstitialAdNative;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.listener.IInterstitialAdDataListener;
import com.sdk.ad.manager.InterstitialAdRequestWrapper;
import com.sdk.ad.manager.listener.IAdWholeListenerProxy;

public class InterstitialAdTeamRequestImp extends AdTeamRequestManager<IInterstitialAdNative> {

    public IInterstitialAdDataListener dataListener;

    public IAdStateListener stateListener;

    /**
     * The cast of callback assumes it is the proxy given to super, otherwise ClassCastException;
     * stateListener then holds that proxy, which doRequest passes to every wrapper.
     */
    public InterstitialAdTeamRequestImp(Context context, String cacheKey, String sceneId, int requestMode,
            IInterstitialAdDataListener dataListener, IAdStateListener stateListener) {

      // Reuse the state listener when it already is a proxy
      super(context, cacheKey, sceneId, requestMode, stateListener instanceof IAdWholeListenerProxy ? (IAdWholeListenerProxy) stateListener : new IAdWholeListenerProxy(dataListener, stateListener));

      ((IAdWholeListenerProxy) callback).setStatListener(stateListener);

      this.dataListener = dataListener;
      this.stateListener = (IAdStateListener) callback;
    }

    private IInterstitialAdDataListener getDataListener() {
      return dataListener;
    }

    @Override
    public int getRequestType() {
      // Type code 3; the banner and normal requests return 0, splash 2 and video 1.
      return 3;
    }

    @Override
    public void doRequest(final AdSourceConfigBase config, final SceneCpmListManager sourceListener) {
      InterstitialAdRequestWrapper wrapper = new InterstitialAdRequestWrapper(context, sceneId,
              new IInterstitialAdDataListener() {
                @Override
                public void onError(IAdRequestNative node, int errorCode, String errorMsg) {
                  postRequestError(config, sourceListener, errorCode, errorMsg);
                }

                @Override
                public void onAdLoaded(IAdRequestNative node, IInterstitialAdNative adNative) {
                  postRequestSuccess(config, sourceListener, node, adNative);
                }
              }, stateListener);
      wrapper.requestSource(config, sourceListener);
    }

    @Override
    public void onFinalResult(final AdRequestTask.AdObjResult<IInterstitialAdNative> result) {
      AdCacheManager.getInstance().runOnMainThread(new Runnable() {
        @Override
        public void run() {
          // dataListener is read only when the Runnable runs; if it is null then, the loaded ad is
          // dropped.
          if (getDataListener() != null) {
            getDataListener().onAdLoaded(result.request, result.result);
          }
        }
      });
    }

    @Override
    public void onRequestFailedAll(final int errorCode, final String errorMsg) {
      AdCacheManager.getInstance().runOnMainThread(new Runnable() {
        @Override
        public void run() {
          if (getDataListener() != null) {
            // The node argument is null here, so onError implementations must accept a null node.
            getDataListener().onError(null, errorCode, errorMsg);
          }
        }
      });
    }
  }
