/*
 * Runs a countdown in the fragment's lifecycleScope, emitting the remaining seconds once per
 * second and reporting start, each tick and completion through callbacks; the returned Job lets
 * the caller stop it early.
 */
package com.alleza.ktx

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/**
 * 倒计时：每秒发出一次剩余秒数
 */
fun Fragment.countDown(
    time: Int = 60,
    start: (coroutineScope: CoroutineScope) -> Unit,
    next: (String) -> Unit,
    end: () -> Unit,
    cancel: (() -> Unit)? = null
): Job {
    return lifecycleScope.launch {
        flow {
            // For time = 60 this emits 59 down to 0, each after a one-second delay, so the first
            // value arrives one second in.
            for (i in time - 1 downTo 0) {
                delay(1000)
                emit(i)
            }
        }.onStart {
            start(this@launch)
        }.onCompletion {
            // onCompletion also runs when the Job is cancelled, so end() fires for early stops
            // too.
            end()
        }.catch {
            if (it is CancellationException) {
                cancel?.invoke()
            }
            Log.e("", it.message ?: "Unkown Error")
        }.collect {
            next(it.toString())
        }
    }
}
