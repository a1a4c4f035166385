/*
 * Extensions for RxJava 3 sources: they subscribe on the io scheduler and deliver on the Android
 * main thread, run plain blocks in the background, subscribe through builder lambdas, and add the
 * returned Disposable to a container. Each subscribeBy creates a fresh builder, runs the
 * initializer on it, then passes its callbacks to the matching subscribe overload.
 */
package com.qiniu.qplayer2ext.common.rxjava3

import androidx.annotation.CheckResult
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.reactivestreams.Subscription

/**
 * subscribeOn sets where upstream work starts (the io pool), while observeOn moves every emission,
 * error and completion to the main thread; the same pair repeats for all five source types below.
 */
@CheckResult
fun <T> Observable<T>.ioSubscribeUiObserve(): Observable<T> {
    return this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

@CheckResult
fun <T> Single<T>.ioSubscribeUiObserve(): Single<T> {
    return this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

@CheckResult
fun Completable.ioSubscribeUiObserve(): Completable {
    return this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

@CheckResult
fun <T> Maybe<T>.ioSubscribeUiObserve(): Maybe<T> {
    return this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

@CheckResult
fun <T> Flowable<T>.ioSubscribeUiObserve(): Flowable<T> {
    return this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

/**
 * The block is wrapped as an Action and runs once on an io thread; subscribe() with no error
 * callback sends any exception from the block to RxJavaPlugins' global error handler.
 */
@CheckResult
fun runOnIoScheduler(block: () -> Unit): Disposable = Completable.fromAction(FunctionAction(block)).subscribeOn(Schedulers.io()).subscribe()

/**
 * Same as runOnIoScheduler, but on the computation pool.
 */
@CheckResult
fun runOnComputationScheduler(block: () -> Unit): Disposable = Completable.fromAction(FunctionAction(block)).subscribeOn(Schedulers.computation()).subscribe()

@CheckResult
inline fun Completable.subscribeBy(initializer: CompletableSubscriberBuilder.() -> Unit): Disposable {
    val builder = CompletableSubscriberBuilder()
    builder.initializer()
    return this.subscribe(builder.onComplete, builder.onError)
}

@CheckResult
inline fun <T> Observable<T>.subscribeBy(initializer: ObservableFlowableSubscriberBuilder<T, Disposable>.() -> Unit) =
    ObservableFlowableSubscriberBuilder<T, Disposable>().apply { initializer() }.run {
        subscribe(onNext, onError, onComplete)
    }

@CheckResult
inline fun <T> Flowable<T>.subscribeBy(initializer: ObservableFlowableSubscriberBuilder<T, Subscription>.() -> Unit) =
    ObservableFlowableSubscriberBuilder<T, Subscription>().apply { initializer() }.run {
        subscribe(onNext, onError, onComplete)
    }

@CheckResult
inline fun <T> Single<T>.subscribeBy(initializer: SingleSubscriberBuilder<T>.() -> Unit) =
    SingleSubscriberBuilder<T>().apply { initializer() }.run {
        subscribe(onSuccess, onError)
    }

@CheckResult
inline fun <T> Maybe<T>.subscribeBy(initializer: MaybeSubscriberBuilder<T>.() -> Unit) =
    MaybeSubscriberBuilder<T>().apply { initializer() }.run {
        subscribe(onSuccess, onError, onComplete)
    }

/**
 * A null receiver is skipped instead of throwing; a composite that is already disposed disposes
 * the added item at once.
 */
infix fun Disposable?.into(cs: CompositeDisposable) {
    this?.also { cs.add(it) }
}

infix fun Disposable?.into(disposableHelper: DisposableHelper) {
    this?.also { disposableHelper.add(it) }
}
