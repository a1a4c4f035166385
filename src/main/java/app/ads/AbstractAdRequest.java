package app.ads;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractAdRequest {

    /**
     * One-way flag; nothing here clears it, and onReset is a no-op.
     */
    public boolean finished;
    public int state = 0;

    public AdSlotState fallbackLoader;
    public AdSceneConfig loader;
    public List<AdRequestTask.AdEventListener> listeners = new ArrayList<>();
    public long startTime;

    public List<AdRequestTask.AdEventListener> getListeners() {
        return listeners;
    }

    public boolean isFinished() {
        return finished;
    }

    public void markFinished() {
        this.finished = true;
    }

    public void addListener(AdRequestTask.AdEventListener l) {
        listeners.add(l);
    }

    public AbstractAdRequest() {
        // The start time is taken at construction, not when loading begins.
        startTime = System.currentTimeMillis();
    }

    public void setLoader(AdSceneConfig loader) {
        this.loader = loader;
    }

    public void setFallbackLoader(AdSlotState fallbackLoader) {
        this.fallbackLoader = fallbackLoader;
    }

    public long getStartTime() {
        return startTime;
    }

    public void onReset() {

    }

    /**
     * The scene loader takes precedence. The fallback is used only when no loader is set, and with
     * neither set nothing happens.
     */
    public void loadNext() {
        if (this.loader != null) {
            this.loader.markCurrentShown();
        } else if (this.fallbackLoader != null) {
            this.fallbackLoader.onClicked();
        }
    }

}
