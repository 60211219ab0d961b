package com.jalmevel.android.use_cases.blocks

import com.jalmevel.android.ui.blocks.entities.BlockUi
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

// Logs the failure and falls back to an empty block list
internal suspend fun FlowCollector<List<BlockUi>>.emitEmptyBlocksOnError(e: Throwable) {
    Timber.e(e)
    // Downstream receives an empty list instead of the exception.
    emit(emptyList())
}
