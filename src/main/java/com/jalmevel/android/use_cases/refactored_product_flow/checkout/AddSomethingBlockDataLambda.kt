/*
 * Puts freshly built add-something data onto its block and hands back that same block, so the
 * block ends up holding the latest data.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import com.jalmevel.android.core.base.view.BlockUi
import com.jalmevel.android.ui.productflow.checkout.CheckoutUiBlock
import com.jalmevel.android.ui.productflow.checkout.CheckoutUiBlockData
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class AddSomethingBlockDataLambda(
    private val block: CheckoutUiBlock.CheckoutAddSomethingUiBlock
) : Lambda<BlockUi>(1), Function1<CheckoutUiBlockData.CheckoutAddSomethingData, BlockUi> {

    /**
     * Mutates the captured block in place; repeated calls overwrite the previous data.
     */
    override fun invoke(it: CheckoutUiBlockData.CheckoutAddSomethingData): BlockUi {
        block.data = it
        return block
    }
}
