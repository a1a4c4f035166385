package com.qiniu.qplayer2ext.common.rxjava3

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer

/** A Kotlin block as an Rx Action. */
class FunctionAction(private val block: () -> Unit) : Action {
    override fun run() = block()
}

/** A Kotlin block as an Rx Consumer. */
class FunctionConsumer<T>(private val block: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) = block(t)
}

/**
 * Keeps disposables while active; deactivating disposes them all, and anything added while inactive is
 * disposed at once.
 */
class DisposableHelper {
    private var composite: CompositeDisposable? = null

    @Synchronized
    fun activate() {
        if (composite == null) composite = CompositeDisposable()
    }

    @Synchronized
    fun deactivate() {
        composite?.dispose()
        composite = null
    }

    @Synchronized
    fun add(disposable: Disposable) {
        composite?.add(disposable) ?: disposable.dispose()
    }
}
