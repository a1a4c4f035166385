/*
 * Ties a Disposable to a CompositeDisposable, a DisposableHelper, or an Android Lifecycle whose
 * create and destroy events switch a new DisposableHelper on and off.
 */
package com.qiniu.qplayer2ext.common.rxjava3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

inline fun Disposable.addToCompositeDisposable(compositeDisposable: CompositeDisposable) {
    compositeDisposable.add(this)
}

inline fun Disposable.addToDisposableHelper(disposableHelper: DisposableHelper) {
    disposableHelper.add(this)
}

// Marks a subscription that is deliberately never disposed; does nothing.
fun Disposable.neverDispose() {
}

fun Disposable.attachToLifecycle(lifecycle: Lifecycle?) {
    // A null lifecycle registers nothing and leaves the subscription untouched.
    if (lifecycle == null) {
        return
    }

    val disposableHelper = DisposableHelper()
    // A lifecycle that is already DESTROYED leaves the helper inactive until a later ON_CREATE.
    if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
        disposableHelper.activate()
    }

    lifecycle.addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun onCreate() {
            disposableHelper.activate()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            disposableHelper.deactivate()
        }
    })

    // Each call builds its own helper and observer, so attaching many subscriptions registers many
    // observers.
    disposableHelper.add(this)
}
