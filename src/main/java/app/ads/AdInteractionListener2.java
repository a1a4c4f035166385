/*
 * Callback contract for an ad's lifecycle, where each method receives the AdInfo it concerns and
 * onError also carries a numeric code and a message.
 */
package app.ads;

import android.view.View;

import java.util.List;

public interface AdInteractionListener2 {

     void onClick(AdInfo adInfo);

     void onClose(AdInfo adInfo);

     void onDestroy(AdInfo adInfo);

     void onError(AdInfo adInfo, int errCode, String errMsg);

     void onReady(AdInfo adInfo);

     void onShow(AdInfo adInfo);

     /**
      * 注册视图.
      */
     void onRegisterViews(AdInfo adInfo, List<View> views);
}
