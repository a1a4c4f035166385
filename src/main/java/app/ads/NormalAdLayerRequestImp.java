package app.ads;

import android.view.View;

import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.manager.layer.NormalAdLayerListener;

import java.util.List;

/**
 * Its result type is the list of native ad views. A layer request: each source is asked for its views
 * with a NormalAdLayerListener, position counting the answers still due.
 */
public abstract class NormalAdLayerRequestImp extends AdRequestTask<List<View>>{

    @Override
    public void doRequest(AdSourceConfigBase config, SceneCpmListManager sourceListener) {
        NormalAdLayerListener listener = new NormalAdLayerListener();
        listener.adSourceConfig = config;
        listener.layerRequest = this;
        position++;
        AdManager.getInstance().obtainAdSdk(config.getAdProvider()).loadAd(context, config, listener, null);
    }
}
