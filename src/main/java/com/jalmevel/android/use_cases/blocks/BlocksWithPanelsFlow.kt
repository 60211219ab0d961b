/*
 * Wraps a panel flow so that collecting it yields the fixed block list paired with each upstream
 * panel list, using BlocksWithPanelsCollector.
 */
package com.jalmevel.android.use_cases.blocks

import com.jalmevel.android.objecttypes.homescreen.Panel
import com.jalmevel.android.ui.blocks.entities.BlockUi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BlocksWithPanelsFlow(
    private val upstream: Flow<List<Panel>>,
    private val blocks: List<BlockUi>,
) : Flow<Pair<List<BlockUi>, List<Panel>>> {
    override suspend fun collect(collector: FlowCollector<Pair<List<BlockUi>, List<Panel>>>) {
        // Each call to collect starts its own upstream collection.
        upstream.collect(BlocksWithPanelsCollector(collector, blocks))
    }
}
