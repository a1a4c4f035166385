/*
 * Runs a one-second countdown in the activity's lifecycle scope, so it stops when that scope is
 * cancelled. The start callback runs first, next gets each count as text, and end runs on any
 * completion; cancel follows end only on cancellation.
 */
package com.alleza.ktx

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Counts down from [time] - 1 to 0, one step per second, passing each value to [next].
 */
fun AppCompatActivity.countDown(
  time: Int = 60,
  start: CoroutineScope.() -> Unit,
  next: (String) -> Unit,
  end: () -> Unit,
  cancel: (() -> Unit)? = null
) = lifecycleScope.launch {
  flow {
    // With time = 3 this emits 2, 1, 0; time of 0 or less emits nothing.
    for (i in time - 1 downTo 0) {
      // The wait comes before each emit, so the first value arrives one second after start.
      delay(1000L)
      emit(i)
    }
  }.onStart {
    start.invoke(this@launch)
  }.onCompletion { cause ->
    end.invoke()
    if (cause is CancellationException) cancel?.invoke()
  }.catch { e ->
    Log.e("", e.message ?: "Unkown Error")
  }.collect {
    next.invoke(it.toString())
  }
}
