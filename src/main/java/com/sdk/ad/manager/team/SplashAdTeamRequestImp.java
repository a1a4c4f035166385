/*
 * Runs a splash ad request for one scene that loads a single View into containerView. The
 * constructor wraps the caller's ISplashAdStateRequestListener in an IAdWholeListenerProxy, or
 * reuses it when it already is one, and keeps the proxy as stateRequestListener. doRequest builds
 * a SplashAdRequestWrapper per source config: its onAdLoad and onError feed postRequestSuccess and
 * postRequestError of the base class, while every other lifecycle event goes straight to the
 * proxy. The base class then calls onFinalResult or onRequestFailedAll, which report onAdLoad or
 * onError on the proxy through AdCacheManager.runOnMainThread.
 */
package com.sdk.ad.manager.team;

import app.ads.AdCacheManager;
import app.ads.AdRequestTask;
import app.ads.SceneCpmListManager;
import app.ads.AdTeamRequestManager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.listener.ISplashAdStateRequestListener;
import com.sdk.ad.manager.SplashAdRequestWrapper;
import com.sdk.ad.manager.listener.IAdWholeListenerProxy;

public class SplashAdTeamRequestImp extends AdTeamRequestManager<View> {

    public ISplashAdStateRequestListener stateRequestListener;

    public ViewGroup containerView;

    /**
     * The cast of callback assumes it is the proxy passed to super, otherwise ClassCastException.
     * containerView is kept and given unchanged to every wrapper built in doRequest.
     */
    public SplashAdTeamRequestImp(Context context, String cacheKey, String sceneId, int requestMode,
                                  ViewGroup containerView, ISplashAdStateRequestListener<View> stateRequestListener) {

      // Reuse the listener when it already is a proxy
      super(context, cacheKey, sceneId, requestMode, stateRequestListener instanceof IAdWholeListenerProxy ? (IAdWholeListenerProxy) stateRequestListener : new IAdWholeListenerProxy(stateRequestListener));

      ((IAdWholeListenerProxy) callback).setSplashListener(stateRequestListener);

      // Holds the proxy, not the listener passed in, so all later events go through it.
      this.stateRequestListener = (ISplashAdStateRequestListener) callback;
      this.containerView = containerView;
    }

    private ISplashAdStateRequestListener getStateRequestListener() {
      return stateRequestListener;
    }

    @Override
    public int getRequestType() {
      // Type code 2; banner and normal use 0, video 1 and interstitial 3.
      return 2;
    }

    @Override
    public void doRequest(final AdSourceConfigBase config, final SceneCpmListManager sourceListener) {
      // Only onAdLoad and onError go through the base class. The other events are forwarded right
      // away on whichever thread the wrapper calls them, with no runOnMainThread hop, so show,
      // click, skip and dismiss reach the caller as they occur.
      SplashAdRequestWrapper wrapper = new SplashAdRequestWrapper(context, sceneId, containerView,
              new ISplashAdStateRequestListener<View>() {
                @Override
                public void onAdLoad(IAdRequestNative node, View ad) {
                  postRequestSuccess(config, sourceListener, node, ad);
                }

                @Override
                public void onError(IAdRequestNative node, int errorCode, String reason) {
                  postRequestError(config, sourceListener, errorCode, reason);
                }

                @Override
                public void onStartRequest(AdSourceConfigBase config) {
                  if (getStateRequestListener() != null) {
                    getStateRequestListener().onStartRequest(config);
                  }
                }

                @Override
                public void onAdShow(IAdRequestNative node, View ad) {
                  if (getStateRequestListener() != null) {
                    getStateRequestListener().onAdShow(node, ad);
                  }
                }

                @Override
                public void onADDismissed(IAdRequestNative node) {
                  if (getStateRequestListener() != null) {
                    getStateRequestListener().onADDismissed(node);
                  }
                }

                @Override
                public void onAdSkip(IAdRequestNative node) {
                  if (getStateRequestListener() != null) {
                    getStateRequestListener().onAdSkip(node);
                  }
                }

                @Override
                public void onADClicked(IAdRequestNative node) {
                  if (getStateRequestListener() != null) {
                    getStateRequestListener().onADClicked(node);
                  }
                }

                @Override
                public void onAdTimeOver(IAdRequestNative node) {
                  if (getStateRequestListener() != null) {
                    getStateRequestListener().onAdTimeOver(node);
                  }
                }

                @Override
                public void onNodeFailed(IAdRequestNative node, int errorCode, String reason) {
                  if (getStateRequestListener() != null) {
                    // A single node failure is forwarded as-is and is separate from the onError
                    // sent by onRequestFailedAll, which carries a null node.
                    getStateRequestListener().onNodeFailed(node, errorCode, reason);
                  }
                }
              });
      wrapper.requestSource(config, sourceListener);
    }

    @Override
    public void onFinalResult(final AdRequestTask.AdObjResult<View> result) {
      AdCacheManager.getInstance().runOnMainThread(new Runnable() {
        @Override
        public void run() {
          // The listener is read when the Runnable runs; if it is null then, the loaded View is
          // dropped.
          if (getStateRequestListener() != null) {
            getStateRequestListener().onAdLoad(result.request, result.result);
          }
        }
      });
    }

    @Override
    public void onRequestFailedAll(final int errorCode, final String errorMsg) {
      AdCacheManager.getInstance().runOnMainThread(new Runnable() {
        @Override
        public void run() {
          if (getStateRequestListener() != null) {
            getStateRequestListener().onError(null, errorCode, errorMsg);
          }
        }
      });
    }
  }
