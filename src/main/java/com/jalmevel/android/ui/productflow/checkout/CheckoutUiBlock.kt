/*
 * Defines the checkout sections as singleton blocks, each holding its own mutable data, and
 * chooses their order for a given order. getCheckoutBlocksForOrder uses the gift-first layout only
 * when that flow is on and the order has a gift. Postcards and greeting cards then go to the same
 * list builder, and any other product throws IllegalStateException.
 */
package com.jalmevel.android.ui.productflow.checkout

import com.jalmevel.android.core.base.view.BlockUi
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.ui.gifting.data.GiftsBrowsingUiBlock

/**
 * Each subtype is a data object, so its data var is a single shared instance; assigning it changes
 * the value for every reference to that block.
 */
sealed class CheckoutUiBlock(): BlockUi {

    abstract var data: CheckoutUiBlockData

    data object CheckoutPreviewUiBlock : CheckoutUiBlock() {
        override var data: CheckoutUiBlockData = CheckoutUiBlockData.CheckoutPreviewData()
    }

    data object CheckoutMembershipUiBlock : CheckoutUiBlock() {
        override var data: CheckoutUiBlockData = CheckoutUiBlockData.CheckoutMembershipData()
    }

    data object CheckoutRecipientsUiBlock : CheckoutUiBlock() {
        override var data: CheckoutUiBlockData = CheckoutUiBlockData.CheckoutRecipientsData()
    }

    data object CheckoutAboutOrderUiBlock : CheckoutUiBlock() {
        override var data: CheckoutUiBlockData = CheckoutUiBlockData.CheckoutAboutOrderData()
    }

    data object CheckoutAddSomethingUiBlock : CheckoutUiBlock() {
        override var data: CheckoutUiBlockData = CheckoutUiBlockData.CheckoutAddSomethingData()
    }

    data object CheckoutGiftsUiBlock : CheckoutUiBlock() {
        override var data: CheckoutUiBlockData = CheckoutUiBlockData.CheckoutGiftsData()
    }

    data object CheckoutPromoCodeUiBlock : CheckoutUiBlock() {
        override var data: CheckoutUiBlockData = CheckoutUiBlockData.CheckoutPromoCodeData()
    }

    data object CheckoutOrderSummaryUiBlock : CheckoutUiBlock() {
        override var data: CheckoutUiBlockData = CheckoutUiBlockData.CheckoutOrderSummaryData()
    }

    data object CheckoutPaymentMethodUiBlock : CheckoutUiBlock() {
        override var data: CheckoutUiBlockData = CheckoutUiBlockData.CheckoutPaymentMethodData()
    }

    companion object {

        /**
         * The gift-first layout leads with GiftsFlowStepsUiBlock, leaves out the membership block
         * and places About Order before Recipients. The standard layout has membership and then
         * Recipients after the preview. The remaining blocks keep the same order in both, and each
         * call builds a new list.
         */
        private fun gcFlowCheckout(
            giftFirstFlowBlocks: Boolean
        ): MutableList<BlockUi> {

            return if (giftFirstFlowBlocks) {
                mutableListOf(
                    GiftsBrowsingUiBlock.GiftsFlowStepsUiBlock,
                    CheckoutPreviewUiBlock,
                    CheckoutAboutOrderUiBlock,
                    CheckoutRecipientsUiBlock,
                    CheckoutAddSomethingUiBlock,
                    CheckoutGiftsUiBlock,
                    CheckoutPromoCodeUiBlock,
                    CheckoutOrderSummaryUiBlock,
                    CheckoutPaymentMethodUiBlock
                )
            } else {
                mutableListOf(
                    CheckoutPreviewUiBlock,
                    CheckoutMembershipUiBlock,
                    CheckoutRecipientsUiBlock,
                    CheckoutAboutOrderUiBlock,
                    CheckoutAddSomethingUiBlock,
                    CheckoutGiftsUiBlock,
                    CheckoutPromoCodeUiBlock,
                    CheckoutOrderSummaryUiBlock,
                    CheckoutPaymentMethodUiBlock
                )
            }
        }

        /**
         * Postcards use the greeting card layout as it is.
         */
        private fun pcFlowCheckout(
            giftFirstFlowBlocks: Boolean
        ): List<BlockUi> {
            return gcFlowCheckout(
                giftFirstFlowBlocks = giftFirstFlowBlocks
            )
        }

        fun getCheckoutBlocksForOrder(
            order: OrderEntity,
            isGiftFirstFlow: Boolean
        ): List<BlockUi> {
            // Example: isGiftFirstFlow true but an order without a gift gives the standard layout.
            val forGiftFirstFlow = isGiftFirstFlow && order.hasGift()
            // Postcard is tested first, so an order matching both checks takes the postcard route,
            // which returns the same blocks anyway.
            return when {
                order.isPostcardOrder() -> pcFlowCheckout(
                    giftFirstFlowBlocks = forGiftFirstFlow
                )
                order.isGreetingCardOrder() -> gcFlowCheckout(
                    giftFirstFlowBlocks = forGiftFirstFlow
                )
                else -> throw IllegalStateException("Product not yet supported")
            }
        }
    }
}
