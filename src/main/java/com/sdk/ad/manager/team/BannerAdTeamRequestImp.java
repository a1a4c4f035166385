/*
 * Runs a banner ad request for one scene across ad sources and produces a list of Views. The
 * constructor wraps the caller's listeners in one IAdWholeListenerProxy and hands it to the base
 * class. For each source config, doRequest builds a BannerAdRequestWrapper and turns its load or
 * error callback into postRequestSuccess or postRequestError. The base class later calls
 * onFinalResult or onRequestFailedAll, and both pass the outcome to the caller's viewListener
 * through AdCacheManager.runOnMainThread.
 */
package com.sdk.ad.manager.team;

import app.ads.AdCacheManager;
import app.ads.AdRequestTask;
import app.ads.SceneCpmListManager;
import app.ads.AdTeamRequestManager;

import android.content.Context;
import android.view.View;

import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.listener.AdViewListener;
import com.sdk.ad.base.listener.IAdDownloadListener;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.manager.BannerAdRequestWrapper;
import com.sdk.ad.manager.listener.IAdWholeListenerProxy;

import java.util.List;

public class BannerAdTeamRequestImp extends AdTeamRequestManager<List<View>> {

    public AdViewListener viewListener;

    public IAdStateListener stateListener;

    public IAdDownloadListener downloadListener;

    /**
     * Both casts of callback assume it holds the IAdWholeListenerProxy passed to super; any other
     * type throws ClassCastException. The state and download fields then hold that proxy, not the
     * listeners given here, so the wrapper in doRequest reports through it.
     */
    public BannerAdTeamRequestImp(Context context, String cacheKey, String sceneId, int requestMode,
            AdViewListener viewListener, IAdStateListener stateListener, IAdDownloadListener downloadListener) {

      // Reuse the state listener when it already is a proxy
      super(context, cacheKey, sceneId, requestMode, stateListener instanceof IAdWholeListenerProxy ? (IAdWholeListenerProxy) stateListener : new IAdWholeListenerProxy(viewListener, stateListener, downloadListener));

      ((IAdWholeListenerProxy) callback).setStatListener(stateListener);
      ((IAdWholeListenerProxy) callback).setDownloadListener(downloadListener);

      this.viewListener = viewListener;
      this.stateListener = (IAdStateListener) callback;
      this.downloadListener = (IAdDownloadListener) callback;
    }

    private AdViewListener getViewListener() {
      return viewListener;
    }

    @Override
    public int getRequestType() {
      return 0;
    }

    @Override
    public void doRequest(final AdSourceConfigBase config, final SceneCpmListManager sourceListener) {
      // A new wrapper is built for each source config, and the anonymous listener captures config
      // and sourceListener, so each result is reported against the source that produced it.
      BannerAdRequestWrapper wrapper = new BannerAdRequestWrapper(context, sceneId,
              new AdViewListener() {
                @Override
                public void onError(IAdRequestNative node, int errorCode, String errorMsg) {
                  postRequestError(config, sourceListener, errorCode, errorMsg);
                }

                @Override
                public void onLoadedView(IAdRequestNative node, List<View> views) {
                  postRequestSuccess(config, sourceListener, node, views);
                }
              }, stateListener, downloadListener);
      wrapper.requestSource(config, sourceListener);

    }

    @Override
    public void onFinalResult(final AdRequestTask.AdObjResult<List<View>> result) {
      AdCacheManager.getInstance().runOnMainThread(new Runnable() {
        @Override
        public void run() {
            
          // The listener is read when the Runnable runs, not when the result arrives, and a null
          // viewListener drops the result without notice.
          if (getViewListener() != null) {
            getViewListener().onLoadedView(result.request, result.result);
          }
        }
      });
    }

    @Override
    public void onRequestFailedAll(final int errorCode, final String errorMsg) {

      AdCacheManager.getInstance().runOnMainThread(new Runnable() {
        @Override
        public void run() {
          if (getViewListener() != null) {
            getViewListener().onError(null, errorCode, errorMsg);
          }
        }
      });
    }
  }
