/*
 * Keeps a single shared instance whose methods each write one line under the AdTrace tag: the
 * scene id, the step, then the team, error code or eCPM, and the source's debugInfo().
 */
package app.ads;

import com.sdk.ad.base.config.AdSourceConfigBase;

/**
 * Debug trace of a team request: each step of a scene's request goes to the log.
 */
public class AdTraceReporter {
    private static final AdTraceReporter INSTANCE = new AdTraceReporter();

    public static AdTraceReporter getInstance() {
        return INSTANCE;
    }

    public void onStartRequest(String sceneId) {
        Logger.log("AdTrace", sceneId + " start");
    }

    public void onRequest(String sceneId, AdSourceConfigBase config, String team) {
        // A null config leaves the detail empty instead of throwing, as it does in the error and
        // success lines.
        Logger.log("AdTrace", sceneId + " request " + team + " " + (config == null ? "" : config.debugInfo()));
    }

    public void onRequestError(String sceneId, AdSourceConfigBase config, String team, int code) {
        Logger.log("AdTrace", sceneId + " error " + team + " " + code + " " + (config == null ? "" : config.debugInfo()));
    }

    public void onRequestSuccess(String sceneId, AdSourceConfigBase config, String team, float ecpm) {
        Logger.log("AdTrace", sceneId + " success " + team + " ecpm " + ecpm + " " + (config == null ? "" : config.debugInfo()));
    }

    /**
     * Takes only the scene and the team, so no source detail appears in this line.
     */
    public void onTeamFinished(String sceneId, String team) {
        Logger.log("AdTrace", sceneId + " team finished " + team);
    }
}
