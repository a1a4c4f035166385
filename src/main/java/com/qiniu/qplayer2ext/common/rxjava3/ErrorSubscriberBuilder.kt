/*
 * Holds the error callback that subscriber builders inherit, set to RxJava's ON_ERROR_MISSING
 * handler until an RxJava Consumer or a Kotlin lambda replaces it.
 */
package com.qiniu.qplayer2ext.common.rxjava3

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions

open class ErrorSubscriberBuilder {
    @PublishedApi
    internal var onError: Consumer<Throwable> = Functions.ON_ERROR_MISSING

    @Suppress("NOTHING_TO_INLINE")
    inline fun errorConsumer(onError: Consumer<Throwable>) {
        this.onError = onError
    }

    fun onError(onError: (Throwable) -> Unit) {
        this.onError = FunctionConsumer(onError)
    }
}
