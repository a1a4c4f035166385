package app.ads;

import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IJumpAdNative;
import com.sdk.ad.manager.layer.VideoAdLayerDataListener;

/**
 * 跳转产生的广告请求
 * A layer request: each source is asked through its network with a VideoAdLayerDataListener,
 * position counting the answers still due; what is done with the results is left to subclasses.
 */
public abstract class VideoAdLayerRequestDataImp extends AdRequestTask<IJumpAdNative> {

    @Override
    public void doRequest(AdSourceConfigBase config, SceneCpmListManager sourceListener) {
        VideoAdLayerDataListener listener = new VideoAdLayerDataListener();
        listener.adSourceConfig = config;
        listener.layerRequest = this;
        position++;
        AdManager.getInstance().obtainAdSdk(config.getAdProvider()).loadJumpAd(context, config, listener);
    }
}
