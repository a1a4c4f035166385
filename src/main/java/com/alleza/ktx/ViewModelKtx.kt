/*
 * Counts down in viewModelScope, so the job is cancelled with the ViewModel; start runs before the
 * first value, next gets each value as text, and end runs when the flow stops.
 */
package com.alleza.ktx

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * 倒计时：从 time 每秒递减到 0，每个值以字符串形式传给 next
 */
fun ViewModel.countDown(time: Int = 60,
                        start: CoroutineScope.() -> Unit,
                        next: (String) -> Unit,
                        end:()->Unit){
    viewModelScope.launch {
        flow {
            // With time = 3 this emits 3, 2, 1, 0, which is four values, each after a one-second
            // wait.
            for (i in time downTo 0){
                delay(1000)
                emit(i)
            }
        }.onStart {
            start()
        }.onCompletion {
            end()
        }.catch {
            Log.e("" , it.message ?: "Unkown Error")
        } .collect {
            next("$it")
        }
    }
}
