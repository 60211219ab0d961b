/*
 * Fills each checkout block with its data and keeps only the blocks that turned out non-empty.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import com.jalmevel.android.core.base.view.BlockUi
import io.reactivex.Flowable
import io.reactivex.SingleSource
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class BlocksFilterLambda(private val useCase: ProductCheckoutBlocksUseCase) :
    Lambda<SingleSource<out List<BlockUi>>>(1), Function1<List<BlockUi>, SingleSource<out List<BlockUi>>> {
    override fun invoke(blocks: List<BlockUi>): SingleSource<List<BlockUi>> {
        // concatMapSingle loads the blocks one at a time and keeps their input order. An empty
        // input gives an empty list, and any single failure fails the whole result.
        return Flowable.fromIterable(blocks)
            .concatMapSingle { useCase.getBlockUiData(it) }
            .filter { useCase.isNonEmptyBlock(it) }
            .toList()
    }
}
