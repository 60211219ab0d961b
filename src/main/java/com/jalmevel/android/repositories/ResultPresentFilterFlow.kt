/*
 * Wraps an upstream flow so that each collection goes through a ResultPresentFilterCollector
 * placed around the caller's collector.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.save_file_params.SaveFileParams
import com.jalmevel.android.repositories.data.Data2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the values that carry a result.
class ResultPresentFilterFlow(private val upstream: Flow<Data2<SaveFileParams<*>>>) : Flow<Data2<SaveFileParams<*>>> {
    /**
     * Each call starts its own upstream collection and runs in the caller's coroutine, suspending
     * while the downstream emit runs.
     */
    override suspend fun collect(collector: FlowCollector<Data2<SaveFileParams<*>>>) {
        upstream.collect(ResultPresentFilterCollector(collector))
    }
}
