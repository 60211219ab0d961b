/*
 * Turns an order entity into its list of checkout blocks, using the gift-first setting taken from
 * the use-case params.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import com.jalmevel.android.core.base.view.BlockUi
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.ui.productflow.checkout.CheckoutUiBlock
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class BlocksForOrderLambda(private val params: ProductCheckoutBlocksUseCase.Params) :
    Lambda<List<BlockUi>>(1), Function1<OrderEntity, List<BlockUi>> {
    /**
     * Block selection is delegated to CheckoutUiBlock.getCheckoutBlocksForOrder.
     */
    override fun invoke(it: OrderEntity): List<BlockUi> {
        return CheckoutUiBlock.getCheckoutBlocksForOrder(it, params.giftFirstFlow)
    }
}
