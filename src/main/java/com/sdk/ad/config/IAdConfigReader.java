package com.sdk.ad.config;

import com.sdk.ad.base.config.AdAppConfigBase;
import com.sdk.ad.base.config.AdSourceConfigBase;

import java.util.List;

/**
 * What the host app tells the ad layer: its identity, the networks' app ids, the scene configs and
 * the hosts the layer talks to.
 */
public interface IAdConfigReader {
    String getAid();

    String getChannel();

    boolean isDebug();

    String getPackageName();

    String getVersionName();

    int getVersionCode();

    List<AdAppConfigBase> getAdAppConfig();

    List<AdSourceConfigBase> getAdSceneConfig();

    String getLocalAdConfJson();

    String getAdConfHost();

    String getCriticalActionReportHost();

    String supportMultiAppId();
}
