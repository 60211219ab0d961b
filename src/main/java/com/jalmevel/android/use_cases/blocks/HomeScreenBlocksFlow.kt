/*
 * Wraps a flow of (blocks, panels) pairs so that each collect passes them through
 * HomeScreenBlocksCollector, giving one sorted home-screen block list per upstream pair.
 */
package com.jalmevel.android.use_cases.blocks

import com.jalmevel.android.objecttypes.homescreen.Panel
import com.jalmevel.android.ui.blocks.entities.BlockUi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HomeScreenBlocksFlow(
    private val upstream: Flow<Pair<List<BlockUi>, List<Panel>>>,
    private val useCase: GetHomeScreenBlocksUseCase,
) : Flow<List<BlockUi>> {
    override suspend fun collect(collector: FlowCollector<List<BlockUi>>) {
        upstream.collect(HomeScreenBlocksCollector(collector, useCase))
    }
}
