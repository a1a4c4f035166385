/*
 * Holds the beauty-filter strengths for smoothness, whiteness and redness, plus an on/off flag,
 * which the recorders receive through setBeautySetting.
 */
package com.qiniu.pili.droid.shortvideo;

public class FaceBeautySetting {
    public final static String TAG = "PLFaceBeautySetting";

    private float smoothness;
    /**
     * Starts enabled, and no constructor takes this flag, so a new setting is on until
     * setEnabled(false) is called.
     */
    private boolean enabled = true;
    private float redness;
    private float whiteness; //美白

    /**
     * The arguments come in the order smooth, white, redden, which differs from the field order.
     * No value is range-checked here.
     */
    public FaceBeautySetting(float smooth, float white, float redden) {
        this.smoothness = smooth;
        this.redness = redden;
        this.whiteness = white;
    }

    public float getSmoothness() {
        return smoothness;
    }

    public float getRedness() {
        return redness;
    }

    public float getWhiteness() {
        return whiteness;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setSmoothness(float smoothness) {
        this.smoothness = smoothness;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setRedness(float redness) {
        this.redness = redness;
    }

    public void setWhiteness(float whiteness) {
        this.whiteness = whiteness;
    }
}
