/*
 * Describes a timed change of opacity from startAlpha to endAlpha. createAnimator drives a view's
 * alpha with an Android ObjectAnimator, and getAlphaAt computes the same linear ramp for a
 * presentation timestamp.
 */
package com.qiniu.pili.droid.shortvideo;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class FadeAnimation extends TimedAnimation {
    private float startAlpha;
    private float endAlpha;

    public FadeAnimation(long startTime, long duration, float startAlpha, float endAlpha) {
        super(startTime, duration);
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
    }

    @Override
    public Animator createAnimator(View view) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha", startAlpha, endAlpha);
        anim.setDuration(duration);
        anim.setStartDelay(startTime);
        return anim;
    }

    /**
     * Times are scaled by 1,000,000 before comparing with pts. Inside the window, with startTime
     * 1, duration 2 and alpha 0 to 1, pts 2,000,000 is 1,000,000 past the start, giving 1 ×
     * 1,000,000 / 2,000,000 = 0.5. Outside the window the result is always 1.0, not startAlpha or
     * endAlpha.
     */
    public float getAlphaAt(long pts) {
        long stPts = startTime * 1000000;
        long duPts = duration * 1000000;
        long endPts = getEndTime() * 1000000;

        if (pts >= stPts && pts <= endPts) {
            float progress = Math.abs(startAlpha - endAlpha) * (pts - stPts) / duPts;
            return startAlpha < endAlpha ? startAlpha + progress : startAlpha - progress;
        } else {
            return 1.0f;
        }
    }
}
