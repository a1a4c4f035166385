package app.ads;

import com.sdk.ad.base.config.AdSourceConfigBase;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One provider team of a scene ("provider_posType"): its non-bidding sources as price layers, highest
 * eCPM first, and the layer walk settings of the fast (first) and slow (second) request modes.
 */
public class AdTeamConfig {
    public final String sceneKey;
    public final String sceneId;
    public final List<AdSourceConfigBase> sources = new ArrayList<>();
    public final SceneLayerState firstBaseLayer;
    public final SceneLayerState secondBaseLayer;

    public AdTeamConfig(String sceneKey, String sceneId, JSONObject fastConfig, JSONObject slowConfig) {
        this.sceneKey = sceneKey;
        this.sceneId = sceneId;
        this.firstBaseLayer = SceneLayerState.parse(fastConfig);
        this.secondBaseLayer = SceneLayerState.parse(slowConfig);
    }

    public void addSource(AdSourceConfigBase source) {
        sources.add(source);
        Collections.sort(sources, (a, b) -> Float.compare(b.getECpm(), a.getECpm()));
    }

    public List<AdSourceConfigBase> getSources() {
        return sources;
    }

    public AdSourceConfigBase getSource(int layer) {
        return sources.get(Math.max(0, Math.min(layer, sources.size() - 1)));
    }

    public List<AdSourceConfigBase> getLayers() {
        return sources;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getSceneKey() {
        return sceneKey;
    }

    /** The walk state of one team request: base layer offset going up, tries left up and down, step down. */
    public static class SceneLayerState {
        public int baseLayer;
        public int upTimes;
        public int downTimes;
        public int step;

        public SceneLayerState(int baseLayer, int upTimes, int downTimes, int step) {
            this.baseLayer = baseLayer;
            this.upTimes = upTimes;
            this.downTimes = downTimes;
            this.step = step;
        }

        /** A fresh copy for one request, so the scene's settings are not used up. */
        public SceneLayerState(SceneLayerState from) {
            this(from.baseLayer, from.upTimes, from.downTimes, from.step);
        }

        static SceneLayerState parse(JSONObject json) {
            if (json == null) json = new JSONObject();
            return new SceneLayerState(json.optInt("base_layer", 1), json.optInt("up_times", 1),
                    json.optInt("down_times", 3), json.optInt("step", 1));
        }

        @Override
        public String toString() {
            return " {base:" + baseLayer + ", up:" + upTimes + ", down:" + downTimes + ", step:" + step + "}";
        }
    }
}
