/*
 * Filters each block list from an upstream flow by user type through the use case, then forwards
 * the result downstream.
 */
package com.jalmevel.android.use_cases.blocks

import com.jalmevel.android.ui.blocks.entities.BlockUi
import kotlinx.coroutines.flow.FlowCollector

class GetActionMap1Collector<T>(
    private val downstream: FlowCollector<List<BlockUi>>,
    private val useCase: GetHomeScreenBlocksUseCase,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast checks only that the value is a List, so any other upstream value throws
        // ClassCastException.
        val blocks = value as List<BlockUi>
        // with(useCase) puts the use case in scope so that its filter extension can be called on
        // the list.
        downstream.emit(with(useCase) { blocks.filterBlocksBasedOnUserType() })
    }
}
