/*
 * Holds the success callback for a Single subscription, which stays a no-op consumer until one is
 * set.
 */
package com.qiniu.qplayer2ext.common.rxjava3

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions

open class SingleSubscriberBuilder<T> : ErrorSubscriberBuilder() {
    /**
     * PublishedApi lets the inline Single.subscribeBy read this internal field.
     */
    @PublishedApi
    internal var onSuccess: Consumer<T> = Functions.emptyConsumer()

    fun onSuccess(onSuccess: (T) -> Unit) {
        this.onSuccess = FunctionConsumer(onSuccess)
    }

    fun successConsumer(onSuccess: Consumer<T>) {
        this.onSuccess = onSuccess
    }
}
