/*
 * Feature switch whose check always reports the feature as disabled.
 */
package app.ads;

/**
 * 特性开关：固定返回关闭。
 */
public class FeatureFlags {

    public static boolean isEnabled() {
        return false;
    }
}
