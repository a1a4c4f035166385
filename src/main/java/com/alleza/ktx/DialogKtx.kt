/*
 * Counts down once a second in the fragment's lifecycle scope and passes each remaining value as
 * text to next; start runs first, and end runs however the count finishes.
 */
package com.alleza.ktx

import android.util.Log
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

fun DialogFragment.countDown(
    time: Int = 60,
    start: CoroutineScope.() -> Unit,
    next: (String) -> Unit,
    end: () -> Unit,
    cancel: (() -> Unit)? = null
) = lifecycleScope.launch {
    flow {
        // Time 60 emits 59 down to 0, one value per second; a time of 0 or less emits nothing, so
        // end follows start at once.
        for (i in time - 1 downTo 0) {
            delay(1000L)
            emit(i)
        }
    }.onStart { start() }.onCompletion {
        end()
        // Cancelling the returned job, or the lifecycle ending, runs cancel after end.
        if (it is CancellationException) {
            cancel?.invoke()
        }
    }.catch {
        Log.e("", it.message ?: "Unkown Error")
    }.collect(NextCollector(next))
}
