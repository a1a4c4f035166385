/*
 * Runs an ad request for one scene across ad sources and produces a list of Views, in the same
 * shape as the banner request but built on NormalAdRequestWrapper. The constructor folds
 * viewListener, stateListener and downloadListener into one IAdWholeListenerProxy for the base
 * class. doRequest turns each wrapper's load or error callback into postRequestSuccess or
 * postRequestError. onFinalResult and onRequestFailedAll then pass the outcome to viewListener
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
import com.sdk.ad.manager.NormalAdRequestWrapper;
import com.sdk.ad.manager.listener.IAdWholeListenerProxy;

import java.util.List;

public class NormalAdTeamRequestImp extends AdTeamRequestManager<List<View>> {

  public AdViewListener viewListener;

  public IAdStateListener stateListener;

  public IAdDownloadListener downloadListener;

  /**
   * If stateListener is already a proxy, it is reused instead of wrapped again; either way
   * callback must hold that proxy, because the casts below throw ClassCastException otherwise.
   */
  public NormalAdTeamRequestImp(Context context, String cacheKey, String sceneId, int requestMode,
          AdViewListener viewListener, IAdStateListener stateListener, IAdDownloadListener downloadListener) {

    // Reuse the state listener when it already is a proxy
    super(context, cacheKey, sceneId, requestMode, stateListener instanceof IAdWholeListenerProxy ? (IAdWholeListenerProxy) stateListener : new IAdWholeListenerProxy(viewListener, stateListener, downloadListener));

    ((IAdWholeListenerProxy) callback).setStatListener(stateListener);
    ((IAdWholeListenerProxy) callback).setDownloadListener(downloadListener);

    this.viewListener = viewListener;
    // These two fields hold the proxy rather than the passed listeners, while viewListener keeps
    // the caller's own listener.
    this.stateListener = (IAdStateListener) callback;
    this.downloadListener = (IAdDownloadListener) callback;
  }

  private AdViewListener getViewListener() {
    return viewListener;
  }

  @Override
  public int getRequestType() {
    // Same type code as the banner request.
    return 0;
  }

  @Override
  public void doRequest(final AdSourceConfigBase config, final SceneCpmListManager sourceListener) {
    NormalAdRequestWrapper wrapper = new NormalAdRequestWrapper(context, sceneId,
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

        // The listener is checked when the Runnable runs, so one cleared before then drops the
        // views silently.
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
