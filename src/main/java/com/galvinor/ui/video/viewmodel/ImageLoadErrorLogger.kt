/*
 * Logs a failed request's error code and message under the "xshttp" tag.
 */
package com.galvinor.ui.video.viewmodel

import android.util.Log
import com.alleza.net.ApiError

internal object ImageLoadErrorLogger : (ApiError) -> Unit {
    override fun invoke(it: ApiError) {
        Log.e("xshttp", "onError:" + it.code + it.message)
    }
}
