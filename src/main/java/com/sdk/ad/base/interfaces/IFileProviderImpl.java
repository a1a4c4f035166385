package com.sdk.ad.base.interfaces;

/** The host's private-file provider handed to each network at init (the networks only pass it on). */
public interface IFileProviderImpl {
}
