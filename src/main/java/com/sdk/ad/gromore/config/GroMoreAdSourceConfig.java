package com.sdk.ad.gromore.config;

import android.os.Bundle;

import com.sdk.ad.csj.config.CSJAdSourceConfig;

/** A GroMore (mediation over Pangle) source: a CSJ source under the provider "gromore". */
public class GroMoreAdSourceConfig extends CSJAdSourceConfig {
    public GroMoreAdSourceConfig(String scene, String codeId, Bundle extra) {
        super("gromore", scene, codeId, extra);
    }
}
