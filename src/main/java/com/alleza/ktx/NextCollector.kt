/*
 * Turns the countdown's integer values into decimal text for the next callback.
 */
package com.alleza.ktx

import kotlinx.coroutines.flow.FlowCollector

internal class NextCollector(private val next: (String)->Unit): FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        next(value.toString())
    }
}
