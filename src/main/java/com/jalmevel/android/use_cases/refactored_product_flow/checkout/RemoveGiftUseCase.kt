/*
 * Removes a gift product from the current order's card upsells, then keeps the payment data's
 * upsells in line with what is left. getAction reads the current order and edits its postcards or
 * greeting cards in place. It then saves the order locally and runs the shipment-method use case,
 * in that order. Once both succeed, it filters the payment upsells and clears the "GiftInBasket"
 * flag attribute.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import com.jalmevel.android.core.featureflagging.FeatureFlagWrapperFactory
import com.jalmevel.android.modules.database.entities.UpSellEntity
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import com.jalmevel.android.modules.database.entities.OrderEntity

/**
 * Removes/saves to local storage the gift UpSell within the OrderEntity and CheckoutData UseCase
 *
 * Expected input: Gift Button PackShot Variant Id.
 */
class RemoveGiftUseCase @Inject constructor(
    private val orderRepository: OrderRepositoryRefactored,
    private val removeAutoAddedShipmentMethodUseCase: RemoveAutoAddedShipmentMethodUseCase,
    private val paymentRepositoryRefactored: PaymentRepositoryRefactored
) : ReactiveUseCase.SingleUseCase<String?, Boolean> {

    override fun getAction(giftVariantId: String?): Single<Boolean> {
        return orderRepository
            .currentOrder
            .toSingle()
            .flatMap { order ->
                val currentUpsells = removeGiftUpSellFromOrderObject(giftVariantId, order)
                // The order object was edited in place by removeGiftUpSellFromOrderObject, so
                // saving it here persists the gift removal.
                orderRepository.saveOrderLocally(order)
                    .flatMap { removeAutoAddedShipmentMethodUseCase.getAction() }
                    .map {
                        // This block runs only after the save and the shipment step both succeed.
                        // An error in either step skips the payment cleanup and the flag update.
                        cleanPaymentData(currentUpsells)
                        FeatureFlagWrapperFactory.getWrapper().setAttribute(
                            "GiftInBasket",
                            false,
                            false
                        )
                        true
                    }
            }
            .observeOn(Schedulers.io())
    }

    /**
     * Keeps only the payment upsells whose upSellHandle equals a variantId still present in the
     * given upsells. An empty input list therefore clears all payment upsells.
     */
    private fun cleanPaymentData(newAllUpsellsInsideOrder: List<UpSellEntity>) {
        val upSellVarIds = newAllUpsellsInsideOrder
            .filter { it.products != null && it.products?.isNotEmpty() == true }
            .flatMap { upsell -> upsell.products!!.map { it.variantId } }
        val newCheckoutUpsells = paymentRepositoryRefactored.paymentData.upSells
            .filter { it.upSellHandle in upSellVarIds }
        paymentRepositoryRefactored.savePaymentData(
            paymentRepositoryRefactored
                .paymentData
                .copy(upSells = newCheckoutUpsells.toMutableList())
        )
    }

    /**
     * Returns the rewritten upsells of the first card only. For an order that is neither a
     * postcard nor a greeting-card order, nothing is changed and the empty result clears the
     * payment upsells.
     */
    private fun removeGiftUpSellFromOrderObject(
        giftVariantId: String?,
        order: OrderEntity
    ) = when {
        order.isPostcardOrder() -> {
            order.postcards?.forEach { postcardEntity ->
                postcardEntity.upSells = getNewUpSellsList(
                    postcardEntity.upSells,
                    giftVariantId
                )
            }
            order.postcards?.firstOrNull()?.upSells ?: mutableListOf()
        }
        order.isGreetingCardOrder() -> {
            order.greetingCards?.forEach { greetingCardEntity ->
                greetingCardEntity.upSells = getNewUpSellsList(
                    greetingCardEntity.upSells,
                    giftVariantId
                )
            }
            order.greetingCards?.firstOrNull()?.upSells ?: mutableListOf()
        }
        else -> mutableListOf()
    }

    private fun getNewUpSellsList(
        upSells: List<UpSellEntity>?,
        giftVariantIdToRemove: String?
    ) = if (giftVariantIdToRemove == null || upSells == null) {
        // A null gift id gives an empty list as well, so every card loses all of its upsells.
        mutableListOf()
    } else {
        upSells
            .map {
                // For example, removing G turns products [A, G] into [A]. An upsell holding only
                // [G] ends up empty, and the filter below drops it.
                it.copy(products = it.products?.filter { product ->
                    product.variantId != giftVariantIdToRemove
                })
            }
            .filter { it.products?.isNotEmpty() == true }
            .toMutableList()
    }

}
