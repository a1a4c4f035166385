/*
 * Extends the single-value builder with a completion callback, for a Maybe that may finish without
 * a value; it stays an empty action until set.
 */
package com.qiniu.qplayer2ext.common.rxjava3

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.internal.functions.Functions

class MaybeSubscriberBuilder<T> : SingleSubscriberBuilder<T>() {
    @PublishedApi
    internal var onComplete: Action = Functions.EMPTY_ACTION

    @Suppress("NOTHING_TO_INLINE")
    inline fun completeAction(onComplete: Action) {
        this.onComplete = onComplete
    }

    fun onComplete(onComplete: () -> Unit) {
        this.onComplete = FunctionAction(onComplete)
    }
}
