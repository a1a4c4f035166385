/*
 * Hears a data ad's load: either the binders of the loaded ads or an error.
 */
package com.sdk.ad.base.listener;

import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.interfaces.IAdRequestNative;

import java.util.List;

public interface IAdDataListener {
    void onAdLoad(IAdRequestNative request, List<IAdDataBinder> binders);

    void onError(IAdRequestNative request, int code, String msg);
}
