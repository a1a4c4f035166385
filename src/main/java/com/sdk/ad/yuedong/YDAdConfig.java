/*
 * Config for a yd ad source. Both constructors pass straight to AdSourceConfigBase, and the
 * three-argument one passes null extras.
 */
package com.sdk.ad.yuedong;

import android.os.Bundle;

import com.sdk.ad.base.config.AdSourceConfigBase;

/** Source config of a yd ad. */
public class YDAdConfig extends AdSourceConfigBase {
    public YDAdConfig(String adProvider, String sceneId, String codeId) {
        super(adProvider, sceneId, codeId, null);
    }

    public YDAdConfig(String adProvider, String sceneId, String codeId, Bundle extra) {
        super(adProvider, sceneId, codeId, extra);
    }
}
