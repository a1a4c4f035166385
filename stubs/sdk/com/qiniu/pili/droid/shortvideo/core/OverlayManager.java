// Stand-in for the Qiniu short-video SDK's sticker/transition renderer: overlays are plain views in the
// container, their animations are the TimedAnimations' own Animators started at their times; a transition
// config (JSON) is kept and reported as saved.
package com.qiniu.pili.droid.shortvideo.core;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import com.qiniu.pili.droid.shortvideo.VideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.EditCallback;
import com.qiniu.pili.droid.shortvideo.TimedAnimation;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class OverlayManager {
    private final ViewGroup container;
    private final List<Animator> animators = new ArrayList<>();
    private JSONObject transition;
    private int speed = 1;

    /**
     * The encode settings are ignored in this stub.
     */
    public OverlayManager(ViewGroup container, VideoEncodeSetting settings) {
        this.container = container;
    }

    public void addImageOverlay(View view) { container.addView(view); }

    public void addTextOverlay(View view) { container.addView(view); }

    public void animateOverlay(View view, TimedAnimation animation) {
        Animator animator = animation.createAnimator(view);
        animator.setStartDelay(animation.getStartTime());
        animators.add(animator);
    }

    public void play() {
        for (Animator a : animators) {
            a.setDuration(a.getDuration() / Math.max(1, speed));
            a.start();
        }
    }

    public void pause() { for (Animator a : animators) a.pause(); }

    public void resume() { for (Animator a : animators) a.resume(); }

    public void stop() { for (Animator a : animators) a.end(); }

    public void setTransition(String json, EditCallback callback) {
        try {
            transition = new JSONObject(json);
        } catch (JSONException e) {
            callback.onError(-1);
            return;
        }
        // The transition is only parsed, not rendered, and onSaved receives the JSON text itself.
        callback.onSaved(json);
    }

    public Object getSettings() { return transition; }

    public void setBackgroundColor(int color) { container.setBackgroundColor(color); }

    public void setSpeed(int speed) { this.speed = speed; }

    public void release() {
        stop();
        animators.clear();
        container.removeAllViews();
    }
}
