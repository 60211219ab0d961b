/*
 * Models loading, success with a block list, and failure states; Success defaults to an empty list
 * and Failure's exception is nullable.
 */
package com.jalmevel.android.ui.blocks

import com.jalmevel.android.ui.blocks.entities.BlockUi

sealed class BlocksViewState {
    object Loading : BlocksViewState()
    data class Success(
        val blocks: List<BlockUi> = emptyList()
    ) : BlocksViewState()

    data class Failure(
        val exception: Throwable? = null
    ) : BlocksViewState()
}
