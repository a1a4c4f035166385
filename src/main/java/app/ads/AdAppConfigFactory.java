/*
 * Builds an AdAppConfigBase by passing all six arguments straight to its constructor, with no
 * checks or defaults of its own.
 */
package app.ads;

import android.os.Bundle;

import com.sdk.ad.base.config.AdAppConfigBase;

public class AdAppConfigFactory {

    public static AdAppConfigBase createAdAppConfig(String adType, String appId, String appName,
                                                       boolean isRandomAppInfo, boolean isMatchCharacter, Bundle extraInfo) {
        return new AdAppConfigBase(adType, appId, appName, isRandomAppInfo, isMatchCharacter, extraInfo);
    }
}
