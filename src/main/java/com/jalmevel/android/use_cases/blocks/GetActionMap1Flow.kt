/*
 * Presents an untyped source as a flow of block lists; every collect subscribes to the source
 * again through a GetActionMap1Collector that filters each emission.
 */
package com.jalmevel.android.use_cases.blocks

import com.jalmevel.android.ui.blocks.entities.BlockUi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetActionMap1Flow(
    private val source: Flow<Any?>,
    private val useCase: GetHomeScreenBlocksUseCase,
) : Flow<List<BlockUi>> {
    override suspend fun collect(collector: FlowCollector<List<BlockUi>>) {
        source.collect(GetActionMap1Collector(collector, useCase))
    }
}
