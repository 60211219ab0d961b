/*
 * Wraps a downstream collector and forwards each value only when it is not loading, so loading
 * values are dropped without a trace.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.repositories.data.Data2

import kotlinx.coroutines.flow.FlowCollector

class LoadedFilterCollector<T : Data2<*>>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (!value.isLoading) {
            downstream.emit(value)
        }
    }
}
