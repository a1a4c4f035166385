package com.sdk.ad.yuedong;

/** The app compliance details of a download ad. */
public interface ComplianceInfo {
    String getAppName();
}
