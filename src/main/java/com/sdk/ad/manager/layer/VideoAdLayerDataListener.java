/*
 * Relays a jump ad source's cached-load result or error to its VideoAdLayerRequestDataImp, tagged
 * with adSourceConfig.
 */
package com.sdk.ad.manager.layer;

import app.ads.VideoAdLayerRequestDataImp;

import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.interfaces.IJumpAdNative;
import com.sdk.ad.base.listener.IJumpAdDataListener;

public class VideoAdLayerDataListener implements IJumpAdDataListener {
      public AdSourceConfigBase adSourceConfig;
      public VideoAdLayerRequestDataImp layerRequest;
      @Override
      public void onAdLoadCached(IAdRequestNative adRequest, IJumpAdNative cache){
         // Both callbacks lower position once before delegating, so the layer request sees the
         // decremented value.
         this.layerRequest.position--;
         this.layerRequest.onAdLoaded(this.adSourceConfig, adRequest, cache);
      }
      @Override
      public void onError(IAdRequestNative adRequest, int errorCode, String message){
         this.layerRequest.position--;
         this.layerRequest.onAdFailed(this.adSourceConfig, errorCode, message);
      }
   }
