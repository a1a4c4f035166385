/*
 * Bridges a splash ad source to its layer request. Load and error results lower the request's
 * position and go to onAdLoaded or onAdFailed with adSourceConfig. Click, dismiss, show, skip,
 * time-over, node-failure and start-request events pass straight on to the splash listener that
 * SplashAdLayerRequestImp.getSplashListener returns for this request, and leave position
 * untouched.
 */
package com.sdk.ad.manager.layer;

import app.ads.SplashAdLayerRequestImp;

import android.view.View;

import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.listener.ISplashAdStateRequestListener;

public class SplashAdLayerListener implements ISplashAdStateRequestListener<View> {

      public AdSourceConfigBase adSourceConfig;
      public SplashAdLayerRequestImp layerRequest;

      @Override
      public void onAdLoad(IAdRequestNative adRequest, View view) {
         // Only loads and errors change position; each lowers it once before the layer request
         // sees the result.
         this.layerRequest.position--;
         this.layerRequest.onAdLoaded(this.adSourceConfig, adRequest, view);
      }

      @Override
      public void onADClicked(IAdRequestNative adRequest) {
         // The splash listener may be null, in which case the event is dropped; the same null
         // check guards each forwarding method below.
         if(SplashAdLayerRequestImp.getSplashListener(this.layerRequest) != null)
            SplashAdLayerRequestImp.getSplashListener(this.layerRequest).onADClicked(adRequest);

      }

      @Override
      public void onADDismissed(IAdRequestNative adRequest) {
         if(SplashAdLayerRequestImp.getSplashListener(this.layerRequest) != null)
            SplashAdLayerRequestImp.getSplashListener(this.layerRequest).onADDismissed(adRequest);

      }

      @Override
      public void onAdShow(IAdRequestNative adRequest, View view) {
         if(SplashAdLayerRequestImp.getSplashListener(this.layerRequest) != null)
            SplashAdLayerRequestImp.getSplashListener(this.layerRequest).onAdShow(adRequest, view);

      }

      @Override
      public void onAdSkip(IAdRequestNative adRequest) {
         if(SplashAdLayerRequestImp.getSplashListener(this.layerRequest) != null)
            SplashAdLayerRequestImp.getSplashListener(this.layerRequest).onAdSkip(adRequest);

      }

      @Override
      public void onAdTimeOver(IAdRequestNative adRequest) {
         if(SplashAdLayerRequestImp.getSplashListener(this.layerRequest) != null)
            SplashAdLayerRequestImp.getSplashListener(this.layerRequest).onAdTimeOver(adRequest);

      }

      @Override
      public void onError(IAdRequestNative ad, int errorCode, String message) {
         this.layerRequest.position--;
         this.layerRequest.onAdFailed(this.adSourceConfig, errorCode, message);
      }

      @Override
      public void onNodeFailed(IAdRequestNative adRequest, int errorCode, String message) {
         // A node failure is only reported outward; unlike onError it leaves position unchanged
         // and calls no onAdFailed.
         if(SplashAdLayerRequestImp.getSplashListener(this.layerRequest) != null)
            SplashAdLayerRequestImp.getSplashListener(this.layerRequest).onNodeFailed(adRequest, errorCode, message);
      }

      @Override
      public void onStartRequest(AdSourceConfigBase config) {
         if(SplashAdLayerRequestImp.getSplashListener(this.layerRequest) != null)
            SplashAdLayerRequestImp.getSplashListener(this.layerRequest).onStartRequest(config);

      }
   }
