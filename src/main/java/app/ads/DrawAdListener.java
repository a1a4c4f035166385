package app.ads;

import android.app.Activity;

/** Hears a reward (draw) video load that AdSdkManager shows when it arrives. */
public interface DrawAdListener extends AdInteractionListener {
    void onLoadStart(Activity activity);
}
