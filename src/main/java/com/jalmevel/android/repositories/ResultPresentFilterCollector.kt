/*
 * Wraps a downstream collector and forwards each value only when its result is non-null, so values
 * without a result are dropped.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.repositories.data.Data2

import kotlinx.coroutines.flow.FlowCollector

class ResultPresentFilterCollector<T : Data2<*>>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value.result != null) {
            downstream.emit(value)
        }
    }
}
