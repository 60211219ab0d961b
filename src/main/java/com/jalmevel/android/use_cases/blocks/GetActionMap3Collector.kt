/*
 * Forwards each upstream block list after the use case adds an artwork recommender block to it.
 */
package com.jalmevel.android.use_cases.blocks

import com.jalmevel.android.ui.blocks.entities.BlockUi
import kotlinx.coroutines.flow.FlowCollector

class GetActionMap3Collector<T>(
    private val downstream: FlowCollector<List<BlockUi>>,
    private val useCase: GetHomeScreenBlocksUseCase,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val blocks = value as List<BlockUi>
        // toMutableList makes a new list, so the use case changes that copy and never the upstream
        // list.
        downstream.emit(useCase.addArtworkRecommenderBlock(blocks.toMutableList()))
    }
}
