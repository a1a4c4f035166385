package com.sdk.ad;

import com.sdk.ad.base.AbstractBaseSdkImp;

/**
 * The network of a provider that is not loaded: every request fails at once (AbstractBaseSdkImp's answers).
 */
public class MockedAdSdkImpl extends AbstractBaseSdkImp {
}
