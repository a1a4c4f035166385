/*
 * Runs a video ad request for one scene across ad sources and yields an IJumpAdNative. The
 * constructor merges dataListener and stateListener into one IAdWholeListenerProxy for the base
 * class and keeps the extras Bundle. For each source config, doRequest passes extras and that
 * proxy to a VideoAdRequestDataWrapper and maps its onAdLoadCached or onError to
 * postRequestSuccess or postRequestError. The final outcome, or a failure of all sources, reaches
 * dataListener through AdCacheManager.runOnMainThread.
 */
package com.sdk.ad.manager.team;

import app.ads.AdCacheManager;
import app.ads.AdRequestTask;
import app.ads.SceneCpmListManager;
import app.ads.AdTeamRequestManager;

import android.content.Context;
import android.os.Bundle;

import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.interfaces.IJumpAdNative;
import com.sdk.ad.base.listener.IJumpAdDataListener;
import com.sdk.ad.base.listener.IJumpAdStateListener;
import com.sdk.ad.manager.VideoAdRequestDataWrapper;
import com.sdk.ad.manager.listener.IAdWholeListenerProxy;

public class VideoAdTeamRequestDataImp extends AdTeamRequestManager<IJumpAdNative> {

    public IJumpAdDataListener dataListener;

    public IJumpAdStateListener stateListener;

    public Bundle extras;

    /**
     * callback must hold the proxy given to super, or the cast throws ClassCastException;
     * stateListener then stores that proxy, and setJumpAdStateListener registers the caller's
     * listener on it.
     */
    public VideoAdTeamRequestDataImp(Context context, String cacheKey, String sceneId, int requestMode, Bundle extras,
                                     IJumpAdDataListener dataListener, IJumpAdStateListener stateListener) {

      // Reuse the state listener when it already is a proxy
      super(context, cacheKey, sceneId, requestMode, stateListener instanceof IAdWholeListenerProxy ? (IAdWholeListenerProxy) stateListener : new IAdWholeListenerProxy(dataListener, stateListener));

      ((IAdWholeListenerProxy) callback).setJumpAdStateListener(stateListener);

      this.dataListener = dataListener;
      this.stateListener = (IJumpAdStateListener) callback;
      // The Bundle reference is stored, not copied here, and each doRequest passes whatever extras
      // holds at that time.
      this.extras = extras;
    }

    private IJumpAdDataListener getDataListener() {
      return dataListener;
    }

    @Override
    public int getRequestType() {
      // Type code 1, distinct from the other request types in this package.
      return 1;
    }

    @Override
    public void doRequest(final AdSourceConfigBase config, final SceneCpmListManager sourceListener) {
      VideoAdRequestDataWrapper wrapper = new VideoAdRequestDataWrapper(context, sceneId,
              extras,
              new IJumpAdDataListener() {
                @Override
                public void onError(IAdRequestNative node, int errorCode, String errorMsg) {
                  postRequestError(config, sourceListener, errorCode, errorMsg);
                }

                @Override
                public void onAdLoadCached(IAdRequestNative node, IJumpAdNative adLoad) {
                  postRequestSuccess(config, sourceListener, node, adLoad);
                }
              }, stateListener);
      wrapper.requestSource(config, sourceListener);

    }

    @Override
    public void onFinalResult(final AdRequestTask.AdObjResult<IJumpAdNative> result) {
      AdCacheManager.getInstance().runOnMainThread(new Runnable() {
        @Override
        public void run() {
          // dataListener is read when the Runnable runs; if it is null then, the loaded ad is
          // dropped without notice.
          if (getDataListener() != null) {
            getDataListener().onAdLoadCached(result.request, result.result);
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
            getDataListener().onError(null, errorCode, errorMsg);
          }
        }
      });
    }
  }
