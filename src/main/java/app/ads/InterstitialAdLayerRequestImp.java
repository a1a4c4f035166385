package app.ads;

import android.view.View;

import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.interfaces.IInterstitialAdNative;
import com.sdk.ad.base.interfaces.impl.SelfRenderDialogInterstitialAdNative;
import com.sdk.ad.base.listener.IInterstitialAdDataInnerListener;
import com.sdk.ad.manager.layer.InterstitialAdLayerListener;
import com.sdk.ad.view.AdViewFactory;

import java.util.List;

/**
 * 插屏广告请求任务
 * A layer request: each source is asked through its network with an InterstitialAdLayerListener,
 * position counting the answers still due; what is done with the results is left to subclasses.
 */
public abstract class InterstitialAdLayerRequestImp extends AdRequestTask<IInterstitialAdNative> {

    @Override
    public void doRequest(final AdSourceConfigBase config, SceneCpmListManager sourceListener) {
        final InterstitialAdLayerListener listener = new InterstitialAdLayerListener();
        listener.adSourceConfig = config;
        listener.layerRequest = this;
        position++;
        AdManager.getInstance().obtainAdSdk(config.getAdProvider()).requestInterstitialAd(context, config, new IInterstitialAdDataInnerListener() {
            public void onAdLoaded(IAdRequestNative request, IInterstitialAdNative ad) { listener.onAdLoaded(request, ad); }
            public void onError(IAdRequestNative request, int code, String msg) { listener.onError(request, code, msg); }
            // self-rendered data: built and wrapped as InterstitialAdRequestWrapper does
            public void onNativeRenderDataLoaded(IAdRequestNative request, List<IAdDataBinder> binders) {
                List<View> views = AdViewFactory.createAdViews(context, config, binders, null);
                if (views == null || views.isEmpty()) listener.onError(request, -1, "广告模板渲染失败!");
                else listener.onAdLoaded(request, new SelfRenderDialogInterstitialAdNative(views.get(0)));
            }
        }, null);
    }
}
