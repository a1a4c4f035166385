/*
 * Callback interface that receives the new non-null ScreenType when the screen type changes.
 */
package com.qiniu.qplayer2ext.commonplayer.screen;

import org.jetbrains.annotations.NotNull;

/**
 * 屏幕被修改
 * */
public interface ICommonPlayerScreenChangedListener {
    void onScreenTypeChanged(@NotNull ScreenType screenType);
}
