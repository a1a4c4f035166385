package app.ads;

import com.sdk.ad.base.config.AdSourceConfigBase;

public class SceneCpmListManager {
    public AdSceneConfig2 sceneManager;
    public AdSceneConfig2.SceneLayerState layerState;
    //s:1,start；2,load; 3:finish
    public int state = 1;
    //1 up first;-1:down first
    public int upDownState = 0;
    public int currentLayer;
    public int requestMode;

    /**
     * Mode 0 starts from the first base layer; any other value starts from the second.
     */
    public SceneCpmListManager(AdSceneConfig2 sceneManager, int mode) {
        this.sceneManager = sceneManager;

        //保存层级的中间信息
        if (mode == 0) {
            layerState = new AdSceneConfig2.SceneLayerState(sceneManager.firstBaseLayer);
        } else {
            layerState = new AdSceneConfig2.SceneLayerState(sceneManager.secondBaseLayer);
        }
    }

    public final int calcUpLayer(int baseLayer) {
        // The target is an offset from the layer state's base. With baseLayer 5 and a state base
        // of 2, it is layer 3; a result of 0 or less returns 0.
        int calcLayer = baseLayer - this.layerState.baseLayer;
        if (calcLayer <= 0) {
            if (Logger.isEnabled()) {
                Logger.log("[AdSceneCPMListManager|calcUpLayer]sceneId:" + sceneManager.getSceneId() + " , key:" + sceneManager.getSceneKey() + ", calc layer:" + calcLayer + ", return 0.");
            }
            return 0;
        }
        //取出缓存广告
        AdLoadResult cache = AdCacheManager.getInstance().takeAdCache(sceneManager.getSceneId(), false);
        if (cache == null) {
            if (Logger.isEnabled()) {
                Logger.log("[AdSceneCPMListManager|calcUpLayer]sceneId:" + sceneManager.getSceneId() + " , key:" + sceneManager.getSceneKey() + ", no cache ad, calc layer:" + calcLayer);
            }
            return calcLayer;
        }
        // The cached eCPM is scaled by 100 to match layer eCPMs, so a cached 1.5 compares as 150.
        float cacheEcpm = cache.getEcpm() * 100.0F;
        float ecpm = sceneManager.getSource(calcLayer).getECpm();
        // If the cached ad already matches or beats the target layer, skip to a higher-priced
        // layer via findLayerBelow.
        if (cacheEcpm >= ecpm) {
            calcLayer = findLayerBelow(calcLayer, cacheEcpm);
            if (Logger.isEnabled()) {
                Logger.log("[AdSceneCPMListManager|calcUpLayer]sceneId:" + sceneManager.getSceneId() + " , key:" + sceneManager.getSceneKey() + ", cache cpm:" + cacheEcpm + " > target layer cpm:" + ecpm + ", calc layer:" + calcLayer);
            }
        } else {
            if (Logger.isEnabled()) {
                Logger.log("[AdSceneCPMListManager|calcUpLayer]sceneId:" + sceneManager.getSceneId() + " , key:" + sceneManager.getSceneKey() + ", cache cpm:" + cacheEcpm + " < target layer cpm:" + ecpm + ", calc layer:" + calcLayer);
            }
        }
        return calcLayer;
    }

    // walks up from start until a layer's cpm beats the given cpm
    public final int findLayerBelow(int start, float ecpm) {
        // Starts one above start and moves toward 0, but layer 0 itself is never compared. Returns
        // 0 when no layer from start-1 down to 1 beats ecpm.
        int index = start - 1;
        while (index > 0) {
            AdSourceConfigBase level = sceneManager.getSource(index);
            if (level.getECpm() > ecpm) {
                break;
            } else {
                index--;
            }
        }
        return index;
    }

    public AdSourceConfigBase getCurrentSource() {
        return sceneManager.getSource(currentLayer);
    }

    public void start(int layer, int mode) {
        this.currentLayer = layer;
        this.state = 2;
        this.requestMode = mode;
        if (Logger.isEnabled()) {
            Logger.log("[AdSceneCPMListManager|setStart]" + sceneManager.getSceneId() + "-" + sceneManager.getSceneKey() + ", set start layer:" + layer + ", request mode:" + mode + layerState);
        }
    }

    /**
     * Only the first call sets the direction; later calls are ignored until a new manager is made.
     */
    public void initUpDownState(boolean up) {
        if (upDownState == 0) {
            upDownState = up ? 1 : -1;
            if (Logger.isEnabled()) {
                Logger.log("[AdSceneCPMListManager|initUpDownState]" + sceneManager.getSceneId() + "-" + sceneManager.getSceneKey() + ", set up-down state:" + upDownState + ", current layer:" + currentLayer);
            }
        }
    }

    public String getSceneKey() {
        return sceneManager.getSceneKey();
    }

    public void nextLayer(boolean success) {
        if (Logger.isEnabled()) {
            Logger.log("[AdSceneCPMListManager|nextLayer]" + sceneManager.getSceneId() + "-" + sceneManager.getSceneKey() + ", request success:" + success + ", up-down:" + upDownState + ", current layer:" + currentLayer + ", request mode:" + requestMode + layerState);
        }
        // When going up, success is ignored and the walk continues upward. A state of 0 or -1 goes
        // down on failure and finishes on the first success.
        if (this.upDownState == 1) {
            nextUp();
        } else {
            if (success) {
                this.state = 3;
                if (Logger.isEnabled()) {
                    Logger.log("[AdSceneCPMListManager|nextLayer]" + sceneManager.getSceneId() + "-" + sceneManager.getSceneKey() + ", finished. request success:" + success + ", up-down:" + upDownState + " ,current layer:" + currentLayer);
                }
            } else {
                nextDown();
            }
        }
    }

    public boolean isFinished() {
        return this.state == 3;
    }

    /**
     * Returns true with no cached ad, or when the cache is cheaper than the current layer. A cache
     * at least as dear means finish.
     */
    public final boolean needGoDown() {
        //取出缓存广告
        AdLoadResult cache = AdCacheManager.getInstance().takeAdCache(sceneManager.getSceneId(), false);
        if (cache == null) {
            if (Logger.isEnabled()) {
                Logger.log("[AdSceneCPMListManager|needGoDown]" + sceneManager.getSceneId() + "-" + sceneManager.getSceneKey() + ", no cache ad, need try down layer, true!");
            }
            return true;
        }
        //有缓存只需要和当前层级比较即可
        float cacheEcpm = cache.getEcpm() * 100.0F;
        float ecpm = sceneManager.getSource(currentLayer).getECpm();
        if (cacheEcpm >= ecpm) {
            if (Logger.isEnabled()) {
                Logger.log("[AdSceneCPMListManager|needGoDown]" + sceneManager.getSceneId() + "-" + sceneManager.getSceneKey() + ", cache cpm:" + cacheEcpm + " > target layer cpm:" + ecpm + ", no need try down layer, false!");
            }
            return false;
        } else {
            if (Logger.isEnabled()) {
                Logger.log("[AdSceneCPMListManager|needGoDown]" + sceneManager.getSceneId() + "-" + sceneManager.getSceneKey() + ", cache cpm:" + cacheEcpm + " < target layer cpm:" + ecpm + ", need try down layer, true!");
            }
            return true;
        }
    }

    public final void nextDown() {
        // Gives up when down attempts are used up or the current layer is already the last one.
        if (layerState.downTimes > 0 && currentLayer < sceneManager.getLayers().size() - 1) {
            --layerState.downTimes;
            // The layer moves before the cache check, so needGoDown compares against the new
            // layer.
            currentLayer = currentLayer + layerState.step;
            //判断缓存
            if (!needGoDown()) {
                this.state = 3;
            }
            if (Logger.isEnabled()) {
                Logger.log("[AdSceneCPMListManager|nextDown]" + sceneManager.getSceneId() + "-" + sceneManager.getSceneKey() + ", go down! up-down:" + upDownState + " ,mState:" + state + " ,current layer:" + currentLayer + " ,mode:" + requestMode + layerState);
            }
        } else {
            this.state = 3;
            if (Logger.isEnabled()) {
                Logger.log("[AdSceneCPMListManager|nextDown]" + sceneManager.getSceneId() + "-" + sceneManager.getSceneKey() + ", reach bottom! up-down:" + upDownState + " ,mState:" + state + " ,current layer:" + currentLayer + " ,mode:" + requestMode + layerState);
            }
        }
    }

    public final void nextUp() {
        // Gives up when up attempts are used up or the current layer is already 0.
        if (layerState.upTimes > 0 && currentLayer > 0) {
            --layerState.upTimes;
            currentLayer = calcUpLayer(currentLayer);
            if (Logger.isEnabled()) {
                Logger.log("[AdSceneCPMListManager|nextUp]sceneId:" + sceneManager.getSceneId() + " , key:" + sceneManager.getSceneKey() + ", go up,! up-down:" + upDownState + " ,current layer:" + currentLayer + " ,mState:" + state + " ,mode:" + requestMode + layerState);
            }
        } else {
            this.state = 3;
            if (Logger.isEnabled()) {
                Logger.log("[AdSceneCPMListManager|nextUp]" + sceneManager.getSceneId() + "-" + sceneManager.getSceneKey() + ", reach max! up-down:" + upDownState + " ,current layer:" + currentLayer + " ,mState:" + state + " ,mode:" + requestMode + layerState);
            }
        }
    }

    /**
     * Forces the finished state from any state; direction and layer are kept for the log.
     */
    public void setTimeOut() {
        this.state = 3;
        if (Logger.isEnabled()) {
            Logger.log("[AdSceneCPMListManager|setTimeOut]" + sceneManager.getSceneId() + "-" + sceneManager.getSceneKey() + ", timeOut! up-down:" + upDownState + " ,current layer:" + currentLayer + " ,mState:" + state + " ,mode:" + requestMode + layerState);
        }
    }
}
