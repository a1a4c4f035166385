/*
 * Relays a normal, view-based ad source's loaded views or error to its layer request, tagged with
 * adSourceConfig; layerRequest must be set before either callback, since both dereference it.
 */
package com.sdk.ad.manager.layer;

import app.ads.NormalAdLayerRequestImp;

import android.view.View;

import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.listener.AdViewListener;

import java.util.List;

public class NormalAdLayerListener implements AdViewListener {
      public AdSourceConfigBase adSourceConfig;
      public NormalAdLayerRequestImp layerRequest;

      @Override
      public void onError(IAdRequestNative ad, int errorCode, String message){
         // Error and success paths each lower position by one before delegating.
         this.layerRequest.position--;
         this.layerRequest.onAdFailed(this.adSourceConfig, errorCode, message);
      }

      @Override
      public void onLoadedView(IAdRequestNative ad, List<View> views){
         this.layerRequest.position--;
         this.layerRequest.onAdLoaded(this.adSourceConfig, ad, views);
      }
   }
