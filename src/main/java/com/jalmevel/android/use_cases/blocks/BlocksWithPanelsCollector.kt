/*
 * Pairs each panel list emitted from upstream with one fixed block list, blocks first, and
 * forwards that pair to the downstream collector.
 */
package com.jalmevel.android.use_cases.blocks

import com.jalmevel.android.objecttypes.homescreen.Panel
import com.jalmevel.android.ui.blocks.entities.BlockUi
import kotlinx.coroutines.flow.FlowCollector

class BlocksWithPanelsCollector(
    private val collector: FlowCollector<Pair<List<BlockUi>, List<Panel>>>,
    private val blocks: List<BlockUi>,
) : FlowCollector<List<Panel>> {
    override suspend fun emit(value: List<Panel>) {
        collector.emit(blocks to value)
    }
}
