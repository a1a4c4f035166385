/*
 * Lists the available transitions and tags each with a mode. The first nine constants use PARALLEL
 * and the last three use LINEAR.
 */
package com.qiniu.pili.droid.shortvideo;

public enum TransitionType {

    FADE(TransitionMode.PARALLEL),
    SLIDE_IN_FROM_LEFT(TransitionMode.PARALLEL),
    SLIDE_IN_FROM_RIGHT(TransitionMode.PARALLEL),
    SLIDE_IN_FROM_TOP(TransitionMode.PARALLEL),
    SLIDE_IN_FROM_BOTTOM(TransitionMode.PARALLEL),
    WIPE_FROM_LEFT(TransitionMode.PARALLEL),
    WIPE_FROM_RIGHT(TransitionMode.PARALLEL),
    WIPE_FROM_TOP(TransitionMode.PARALLEL),
    WIPE_FROM_BOTTOM(TransitionMode.PARALLEL),
    CIRCLE_CROP(TransitionMode.LINEAR),
    FADE_COLOR_BLACK(TransitionMode.LINEAR),
    FADE_COLOR_WHITE(TransitionMode.LINEAR),
    ;
    TransitionType(TransitionMode mode) {
        this.mode = mode;
    }

    /**
     * Public and not final, so an assignment changes the mode for every use of that constant.
     */
    public TransitionMode mode;

    public enum TransitionMode {
        PARALLEL,
        LINEAR,
    }
}
