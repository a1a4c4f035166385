package com.qiniu.qplayer2ext.commonplayer.screen;

import org.jetbrains.annotations.NotNull;

/**
 * 窗口安全区域监听者
 */
public interface IWindowInsetObserver {
    /**
     * 窗口安全区域变化回调
     */
    void onWindowInsetChanged(@NotNull WindowInset windowInset);
}
