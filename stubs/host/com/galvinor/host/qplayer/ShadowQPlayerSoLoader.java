// Stand-in for loading the Qiniu native player libraries: nothing to load, ShadowQPlayerJNI stands for them.
package com.galvinor.host.qplayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.qiniu.qmedia.component.player.QPlayerSoLoader")
public class ShadowQPlayerSoLoader {
    @Implementation
    protected void load(String soPath) {
    }
}
