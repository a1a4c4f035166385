/*
 * Abstract base for an ad request that holds its progress and outcome: a finished flag, the scene
 * config and retry rule used for click counting, the collected results and the time the request
 * was created.
 */
package app.ads;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractAdRequest {

    public boolean finished;
    /**
     * Starts at 0 and is never read or changed in this class, so its meaning is left to
     * subclasses.
     */
    public int state = 0;

    public AdSlotState retryRule;
    public AdSceneConfig sceneConfig;
    public List<AdRequestTask.AdObjResult> results = new ArrayList<>();
    public long startTime;

    public List<AdRequestTask.AdObjResult> getResults() {
        return results;
    }

    public boolean isFinished() {
        return finished;
    }

    public void markFinished() {
        this.finished = true;
    }

    public void addResult(AdRequestTask.AdObjResult result) {
        results.add(result);
    }

    public AbstractAdRequest() {
        // The start time is taken when the object is built, not when a request is sent.
        startTime = System.currentTimeMillis();
    }

    public void setSceneConfig(AdSceneConfig sceneConfig) {
        this.sceneConfig = sceneConfig;
    }

    public void setRetryRule(AdSlotState retryRule) {
        this.retryRule = retryRule;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Empty hook that subclasses may override; it clears neither the results nor the finished
     * flag.
     */
    public void onReset() {

    }

    /**
     * Counts a click. The scene config takes precedence. The retry rule is used only when no scene
     * config is set, and with neither set nothing happens.
     */
    public void countClick() {
        if (this.sceneConfig != null) {
            this.sceneConfig.markCurrentClicked();
        } else if (this.retryRule != null) {
            this.retryRule.onClicked();
        }
    }

}
