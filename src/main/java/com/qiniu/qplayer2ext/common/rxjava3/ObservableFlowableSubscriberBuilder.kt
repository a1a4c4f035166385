/*
 * Adds a per-item callback to the completion and error callbacks it inherits; it ignores items
 * until an RxJava Consumer or a Kotlin lambda sets it.
 */
package com.qiniu.qplayer2ext.common.rxjava3

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions

class ObservableFlowableSubscriberBuilder<T, S> : CompletableSubscriberBuilder() {
    @PublishedApi
    internal var onNext: Consumer<T> = Functions.emptyConsumer()

    @Suppress("NOTHING_TO_INLINE")
    inline fun nextConsumer(onNext: Consumer<T>) {
        this.onNext = onNext
    }

    fun onNext(onNext: (T) -> Unit) {
        this.onNext = FunctionConsumer(onNext)
    }
}
