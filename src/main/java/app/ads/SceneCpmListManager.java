/*
 * Tracks which CPM layer of a team config to request next, and when that walk ends. start sets the
 * first layer and moves state to loading, and initUpDownState fixes the direction once. Each
 * nextLayer call then moves up, toward index 0, or down, toward the last layer, limited by the up
 * and down budgets in the shared layer state. A cached ad for the scene is checked along the way
 * and can redirect the walk or end it early. State 3 marks the end; it is reached when a budget or
 * bound runs out, when a downward request succeeds, when the cache is good enough, or on
 * setTimeOut.
 */
package app.ads;

import com.sdk.ad.base.config.AdSourceConfigBase;

public class SceneCpmListManager {
    public AdTeamConfig teamConfig;
    /**
     * Shared mutable counters (upTimes, downTimes, step, baseLayer) that every move in this class
     * reads and decrements.
     */
    public AdTeamConfig.SceneLayerState layerState;
    //s:1,start；2,load; 3:finish
    public int state = 1;
    //1 up first;-1:down first
    public int upDownState = 0;
    public int currentLayer;
    public int requestMode;

    /**
     * The mode argument only chooses the base layer and is not stored; requestMode is set later by
     * start.
     */
    public SceneCpmListManager(AdTeamConfig teamConfig, int mode) {
        this.teamConfig = teamConfig;

        //保存层级的中间信息
        if (mode == 0) {
            // Mode 0 uses the first base layer, and any other value uses the second.
            layerState = new AdTeamConfig.SceneLayerState(teamConfig.firstBaseLayer);
        } else {
            layerState = new AdTeamConfig.SceneLayerState(teamConfig.secondBaseLayer);
        }
    }

    public final int calcUpLayer(int baseLayer) {
        // The target is the current layer minus the base layer, e.g. layer 5 with base 2 gives
        // layer 3.
        int calcLayer = baseLayer - this.layerState.baseLayer;
        if (calcLayer <= 0) {
            if (Logger.isEnabled()) {
                Logger.log("[AdSceneCPMListManager|calcUpLayer]sceneId:" + teamConfig.getSceneId() + " , key:" + teamConfig.getSceneKey() + ", calc layer:" + calcLayer + ", return 0.");
            }
            // A target at or above the top is clamped to layer 0, without looking at the cache.
            return 0;
        }
        //取出缓存广告
        AdLoadResult cache = AdCacheManager.getInstance().takeAdCache(teamConfig.getSceneId(), false);
        if (cache == null) {
            if (Logger.isEnabled()) {
                Logger.log("[AdSceneCPMListManager|calcUpLayer]sceneId:" + teamConfig.getSceneId() + " , key:" + teamConfig.getSceneKey() + ", no cache ad, calc layer:" + calcLayer);
            }
            return calcLayer;
        }
        // The cached ecpm is multiplied by 100 before comparison, so a cache value of 1.5 is
        // compared as 150.
        float cacheEcpm = cache.getEcpm() * 100.0F;
        float ecpm = teamConfig.getSource(calcLayer).getECpm();
        if (cacheEcpm >= ecpm) {
            // When the cache already matches the target, the walk skips upward past it. For
            // example, with a target of 3 at cpm 100 and a cache of 150, the search checks layer 2
            // (120, too low) and then layer 1 (200), and returns 1.
            calcLayer = findLayerBelow(calcLayer, cacheEcpm);
            if (Logger.isEnabled()) {
                Logger.log("[AdSceneCPMListManager|calcUpLayer]sceneId:" + teamConfig.getSceneId() + " , key:" + teamConfig.getSceneKey() + ", cache cpm:" + cacheEcpm + " > target layer cpm:" + ecpm + ", calc layer:" + calcLayer);
            }
        } else {
            if (Logger.isEnabled()) {
                Logger.log("[AdSceneCPMListManager|calcUpLayer]sceneId:" + teamConfig.getSceneId() + " , key:" + teamConfig.getSceneKey() + ", cache cpm:" + cacheEcpm + " < target layer cpm:" + ecpm + ", calc layer:" + calcLayer);
            }
        }
        return calcLayer;
    }

    // walks up from start until a layer's cpm beats the given cpm
    public final int findLayerBelow(int start, float ecpm) {
        // The search begins one layer above start and never tests layer 0's own cpm; if nothing
        // above beats the ecpm, it returns 0.
        int index = start - 1;
        while (index > 0) {
            AdSourceConfigBase level = teamConfig.getSource(index);
            if (level.getECpm() > ecpm) {
                break;
            } else {
                index--;
            }
        }
        return index;
    }

    public AdSourceConfigBase getCurrentSource() {
        return teamConfig.getSource(currentLayer);
    }

    /**
     * Must be called before nextLayer, since it sets the layer that the moves start from and
     * switches state to loading.
     */
    public void start(int layer, int mode) {
        this.currentLayer = layer;
        this.state = 2;
        this.requestMode = mode;
        if (Logger.isEnabled()) {
            Logger.log("[AdSceneCPMListManager|setStart]" + teamConfig.getSceneId() + "-" + teamConfig.getSceneKey() + ", set start layer:" + layer + ", request mode:" + mode + layerState);
        }
    }

    public void initUpDownState(boolean up) {
        // Only the first call takes effect, so the direction cannot change partway through a walk.
        if (upDownState == 0) {
            upDownState = up ? 1 : -1;
            if (Logger.isEnabled()) {
                Logger.log("[AdSceneCPMListManager|initUpDownState]" + teamConfig.getSceneId() + "-" + teamConfig.getSceneKey() + ", set up-down state:" + upDownState + ", current layer:" + currentLayer);
            }
        }
    }

    public String getSceneKey() {
        return teamConfig.getSceneKey();
    }

    public void nextLayer(boolean success) {
        if (Logger.isEnabled()) {
            Logger.log("[AdSceneCPMListManager|nextLayer]" + teamConfig.getSceneId() + "-" + teamConfig.getSceneKey() + ", request success:" + success + ", up-down:" + upDownState + ", current layer:" + currentLayer + ", request mode:" + requestMode + layerState);
        }
        // Going up ignores success, so upward walks continue after successful requests until the
        // budget or layer 0 ends them.
        if (this.upDownState == 1) {
            nextUp();
        } else {
            if (success) {
                this.state = 3;
                if (Logger.isEnabled()) {
                    Logger.log("[AdSceneCPMListManager|nextLayer]" + teamConfig.getSceneId() + "-" + teamConfig.getSceneKey() + ", finished. request success:" + success + ", up-down:" + upDownState + " ,current layer:" + currentLayer);
                }
            } else {
                nextDown();
            }
        }
    }

    public boolean isFinished() {
        return this.state == 3;
    }

    public final boolean needGoDown() {
        //取出缓存广告
        AdLoadResult cache = AdCacheManager.getInstance().takeAdCache(teamConfig.getSceneId(), false);
        // Without a cached ad, a lower layer is always worth trying.
        if (cache == null) {
            if (Logger.isEnabled()) {
                Logger.log("[AdSceneCPMListManager|needGoDown]" + teamConfig.getSceneId() + "-" + teamConfig.getSceneKey() + ", no cache ad, need try down layer, true!");
            }
            return true;
        }
        //有缓存只需要和当前层级比较即可
        float cacheEcpm = cache.getEcpm() * 100.0F;
        float ecpm = teamConfig.getSource(currentLayer).getECpm();
        // A cache at or above the current layer's cpm makes the lower, cheaper layers pointless.
        if (cacheEcpm >= ecpm) {
            if (Logger.isEnabled()) {
                Logger.log("[AdSceneCPMListManager|needGoDown]" + teamConfig.getSceneId() + "-" + teamConfig.getSceneKey() + ", cache cpm:" + cacheEcpm + " > target layer cpm:" + ecpm + ", no need try down layer, false!");
            }
            return false;
        } else {
            if (Logger.isEnabled()) {
                Logger.log("[AdSceneCPMListManager|needGoDown]" + teamConfig.getSceneId() + "-" + teamConfig.getSceneKey() + ", cache cpm:" + cacheEcpm + " < target layer cpm:" + ecpm + ", need try down layer, true!");
            }
            return true;
        }
    }

    public final void nextDown() {
        // The move needs both remaining down budget and a layer below the current one; otherwise
        // the walk ends.
        if (layerState.downTimes > 0 && currentLayer < teamConfig.getLayers().size() - 1) {
            --layerState.downTimes;
            // The layer advances by the configured step, and one step is used from the budget per
            // move.
            currentLayer = currentLayer + layerState.step;
            //判断缓存
            if (!needGoDown()) {
                this.state = 3;
            }
            if (Logger.isEnabled()) {
                Logger.log("[AdSceneCPMListManager|nextDown]" + teamConfig.getSceneId() + "-" + teamConfig.getSceneKey() + ", go down! up-down:" + upDownState + " ,mState:" + state + " ,current layer:" + currentLayer + " ,mode:" + requestMode + layerState);
            }
        } else {
            this.state = 3;
            if (Logger.isEnabled()) {
                Logger.log("[AdSceneCPMListManager|nextDown]" + teamConfig.getSceneId() + "-" + teamConfig.getSceneKey() + ", reach bottom! up-down:" + upDownState + " ,mState:" + state + " ,current layer:" + currentLayer + " ,mode:" + requestMode + layerState);
            }
        }
    }

    public final void nextUp() {
        // The move needs remaining up budget and a layer above the current one; state stays
        // loading after a successful move.
        if (layerState.upTimes > 0 && currentLayer > 0) {
            --layerState.upTimes;
            // The new layer depends on the base layer and the cache, so it can land several layers
            // up at once.
            currentLayer = calcUpLayer(currentLayer);
            if (Logger.isEnabled()) {
                Logger.log("[AdSceneCPMListManager|nextUp]sceneId:" + teamConfig.getSceneId() + " , key:" + teamConfig.getSceneKey() + ", go up,! up-down:" + upDownState + " ,current layer:" + currentLayer + " ,mState:" + state + " ,mode:" + requestMode + layerState);
            }
        } else {
            this.state = 3;
            if (Logger.isEnabled()) {
                Logger.log("[AdSceneCPMListManager|nextUp]" + teamConfig.getSceneId() + "-" + teamConfig.getSceneKey() + ", reach max! up-down:" + upDownState + " ,current layer:" + currentLayer + " ,mState:" + state + " ,mode:" + requestMode + layerState);
            }
        }
    }

    public void setTimeOut() {
        // Ends the walk at once, whatever layer or budget remains.
        this.state = 3;
        if (Logger.isEnabled()) {
            Logger.log("[AdSceneCPMListManager|setTimeOut]" + teamConfig.getSceneId() + "-" + teamConfig.getSceneKey() + ", timeOut! up-down:" + upDownState + " ,current layer:" + currentLayer + " ,mState:" + state + " ,mode:" + requestMode + layerState);
        }
    }
}
