/*
 * Logs a fixed success line under the "xshttp" tag; the Boolean result is not inspected.
 */
package com.galvinor.ui.video.viewmodel

import android.util.Log

internal object ImageLoadSuccessLogger : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        Log.e("xshttp", "onSuccess")
    }
}
