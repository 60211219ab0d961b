/*
 * Maps a pair of addresses and an Int into the recipients UI block by storing
 * buildRecipientsData's result in the block's data. Every call mutates and returns the same block
 * instance.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import com.jalmevel.android.core.base.view.BlockUi
import com.jalmevel.android.modules.database.entities.AddressEntity
import com.jalmevel.android.ui.productflow.checkout.CheckoutUiBlock

internal class RecipientsBlockDataMapper(
    private val block: CheckoutUiBlock.CheckoutRecipientsUiBlock,
    private val useCase: ProductCheckoutBlocksUseCase
) : (Pair<List<AddressEntity>, Int>) -> BlockUi {
    override fun invoke(recipientData: Pair<List<AddressEntity>, Int>): BlockUi {
        block.data = useCase.buildRecipientsData(recipientData)
        return block
    }
}
