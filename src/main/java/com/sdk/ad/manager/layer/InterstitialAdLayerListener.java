/*
 * Relays an interstitial ad source's load result or error to its owning layer request, tagged with
 * the source config in adSourceConfig.
 */
package com.sdk.ad.manager.layer;

import app.ads.InterstitialAdLayerRequestImp;

import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.interfaces.IInterstitialAdNative;
import com.sdk.ad.base.listener.IInterstitialAdDataListener;

public class InterstitialAdLayerListener implements IInterstitialAdDataListener {
      public AdSourceConfigBase adSourceConfig;
      public InterstitialAdLayerRequestImp layerRequest;

      @Override
      public void onAdLoaded(IAdRequestNative adRequest, IInterstitialAdNative cache){
         // Lowered before the call, so onAdLoaded and onAdFailed both already see the decremented
         // position.
         this.layerRequest.position--;
         this.layerRequest.onAdLoaded(this.adSourceConfig, adRequest, cache);
      }
      @Override
      public void onError(IAdRequestNative adRequest, int errorCode, String message){
         this.layerRequest.position--;
         this.layerRequest.onAdFailed(this.adSourceConfig, errorCode, message);
      }
   }
