package com.qiniu.pili.droid.shortvideo;

/**
 * One effect the editor holds (filter, mv, view, music...): its kind and name.
 */
public class EffectInfo {
    public final String type;
    public final String name;

    public EffectInfo(String type, String name) {
        this.type = type;
        this.name = name;
    }
}
