// Stand-in for Aliyun OSS SDK's OSSCredentialProvider (not served).
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
    OSSStsTokenCredentialProvider getFederationToken();
}
