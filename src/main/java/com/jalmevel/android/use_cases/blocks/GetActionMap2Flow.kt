/*
 * Presents an untyped source as a flow of block lists; each collect runs the source through a
 * GetActionMap2Collector, which renumbers block positions.
 */
package com.jalmevel.android.use_cases.blocks

import com.jalmevel.android.ui.blocks.entities.BlockUi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetActionMap2Flow(
    private val source: Flow<Any?>,
) : Flow<List<BlockUi>> {
    override suspend fun collect(collector: FlowCollector<List<BlockUi>>) {
        source.collect(GetActionMap2Collector(collector))
    }
}
