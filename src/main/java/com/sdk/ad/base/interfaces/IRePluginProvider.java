package com.sdk.ad.base.interfaces;

/** Set when the ad layer runs inside a plugin host. */
public interface IRePluginProvider {
}
