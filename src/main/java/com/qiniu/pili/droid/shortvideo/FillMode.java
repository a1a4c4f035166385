/*
 * Three preview rendering modes, chosen per editor through setFillMode.
 */
package com.qiniu.pili.droid.shortvideo;

/**
 * 预览渲染模式
 */
public enum FillMode {
    FULL,
    FIT,
    KEEP,
}
