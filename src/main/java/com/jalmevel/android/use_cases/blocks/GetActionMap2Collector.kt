package com.jalmevel.android.use_cases.blocks

import com.jalmevel.android.ui.blocks.entities.BlockUi
import kotlinx.coroutines.flow.FlowCollector

class GetActionMap2Collector<T>(
    private val downstream: FlowCollector<List<BlockUi>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Upstream must emit List<BlockUi>; three blocks become positions 0, 1, 2, overwriting
        // earlier values.
        val blocks = value as List<BlockUi>
        // each block gets its index in the list as its position
        downstream.emit(blocks.mapIndexed { i, block -> block.copy(position = i) })
    }
}
