/*
 * Adds a chosen gift to the current order as an up-sell, picks a shipping method for it and
 * records the extra costs in the payment data. getAction loads the current order, attaches a
 * one-product up-sell to each postcard or greeting card, and saves the order locally. It then
 * fetches the gift shipment methods, saves the first one and replaces the delivery up-sell. Last,
 * it appends the gift's own up-sell. Each cost step reads the payment repository's payment data,
 * copies it with a new up-sell list and saves it back, so later steps see earlier ones.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import com.jalmevel.android.core.featureflagging.FeatureFlagWrapperFactory
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.modules.database.entities.UpSellEntity
import com.jalmevel.android.modules.database.entities.UpSellProductEntity
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.ui.gifting.data.GiftUi
import com.jalmevel.android.ui.productflow.checkout.UpSellType
import com.jalmevel.android.ui.productflow.checkout.shipmentMethodPicker.view.ShipmentMethodUi
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.utils.kotlin.isZero
import io.reactivex.Single
import javax.inject.Inject

class AddSelectedGiftUseCase @Inject constructor(
    private val orderRepository: OrderRepositoryRefactored,
    private val productRepository: ProductRepositoryRefactored,
    private val paymentRepositoryRefactored: PaymentRepositoryRefactored,
    private val getShipmentMethodsUseCase: GetShipmentMethodsUseCase,
    private val saveSelectedShipmentMethodUseCase: SaveSelectedShipmentMethodUseCase,
    private val formatter: ProductCheckoutStringFormatter
) : ReactiveUseCase.SingleUseCase<AddSelectedGiftUseCase.Params, AddSelectedGiftUseCase.AddGiftResult> {

    override fun getAction(params: Params): Single<AddGiftResult> =
        orderRepository.currentOrder.toSingle().flatMap { order ->
            val upSellProduct = UpSellProductEntity(
                productId = params.gift.uuid,
                variantId = params.gift.selectedVariant.uuid,
                variantRecommendationRank = params.gift.selectedVariant.recommendationRank,
                sku = params.gift.selectedVariant.sku,
                subtitle = params.gift.selectedVariant.brandName,
                title = params.gift.selectedVariant.name,
                imageUrl = params.gift.selectedVariant.images.firstOrNull()?.url
                    ?: params.gift.selectedVariant.thumbnail,
                shipmentMethodTypeId = params.gift.selectedVariant.shipmentMethodId,
                tagListIndex = params.gift.tagGiftIndex,
                tagName = params.gift.tagName,
                category = params.gift.selectedVariant.category,
            )

            // Changes the loaded order object in place, so the save on the next step stores the
            // gift.
            addGiftUpSellToOrderObject(
                UpSellEntity(products = listOf(upSellProduct)), order
            )

            orderRepository.saveOrderLocally(order).flatMap {
                // Runs only after the local save succeeds, and the shipment lookup reads the
                // current order again through its lambda.
                setDefaultGiftingShipmentMethod(order, params.preselectedGift)
            }.map { result ->
                FeatureFlagWrapperFactory.getWrapper().setAttribute(
                    "GiftInBasket", true, true
                )
                // Runs after the delivery step has already saved payment data, so the gift entry
                // is appended to the list that step wrote.
                addGiftUpSellCost(params.gift)
                result
            }.map {
                // Keeps any dialog data from the delivery step and marks the result successful.
                it.copy(success = true)
            }
        }

    private fun setDefaultGiftingShipmentMethod(
        order: OrderEntity, preselectedGift: Boolean,
    ): Single<AddGiftResult> {
        // A preselected gift counts as one recipient; otherwise each order address counts, for
        // example 3 addresses give 3.
        val originalRecipientCount = if (preselectedGift) 1 else order.orderAddress.size
        return getShipmentMethodsUseCase.getAction(
            GetShipmentMethodsUseCase.Params(
                true,
                { orderRepository.currentOrder.toSingle() },
                { productRepository.currentProduct })
        )
            .flatMap { giftShipmentMethods ->
                val giftShipmentMethod = giftShipmentMethods.firstOrNull()
                    ?: throw Exception("error setting shipment method for gift")
                // If no method came back, the exception above fails the returned Single, and
                // nothing is saved here.
                saveSelectedShipmentMethodUseCase.getAction(giftShipmentMethod.typeUuid)
                    .map {
                        // Cost is worked out only after the method has been saved.
                        addGiftDeliveryCost(giftShipmentMethod, originalRecipientCount)
                    }
            }
    }

    private fun addGiftUpSellToOrderObject(selectedUpSell: UpSellEntity, order: OrderEntity) {
        // Only postcard or greeting card orders get the up-sell; other orders are saved unchanged.
        if (order.isPostcardOrder()) {
            order.postcards?.forEach {
                // Postage date is reset to 0 on every card.
                it.postageDate = 0L
                // A card with a null up-sell list gets nothing added.
                it.upSells?.add(selectedUpSell)
            }
        } else if (order.isGreetingCardOrder()) {
            order.greetingCards?.forEach {
                it.postageDate = 0L
                // Builds a new list instead of mutating; a null list stays null.
                it.upSells = it.upSells?.plus(selectedUpSell)
            }
        }
    }

    private fun addGiftUpSellCost(gift: GiftUi) {
        val giftUpSell = formatter.getGiftUpSellData(gift, 0f)

        val paymentData = paymentRepositoryRefactored.paymentData
        // Copies the list so the stored payment data is not changed before savePaymentData.
        val newList = paymentData.upSells.toMutableList().apply {
            add(giftUpSell)
        }
        paymentRepositoryRefactored.savePaymentData(paymentData.copy(upSells = newList))
    }

    private fun addGiftDeliveryCost(
        giftShipmentMethod: ShipmentMethodUi,
        originalRecipientCount: Int
    ): AddGiftResult {
        val deliveryUpgradeUpSell = formatter.getShipmentUpgradeUpSellData(
            selectedPaidShipmentMethod = giftShipmentMethod,
            numOfRecipients = originalRecipientCount,
            addedForGift = true
        )
        val paymentData = paymentRepositoryRefactored.paymentData
        // Drops every existing shipment-method up-sell, so at most one remains after the add
        // below.
        val newList = paymentData.upSells.filter { it.type !is UpSellType.ShipmentMethod }.toMutableList()
        // Checked on the old list, before replacement, to know whether a paid delivery is being
        // lost.
        val anyExistingDeliveryCost = paymentData.upSells
            .filter { it.type is UpSellType.ShipmentMethod }.any { !it.cashCostData.actualCashCost.isZero() }
        // A dialog is returned only when the formatter gives no upgrade but an old shipment
        // up-sell had a non-zero cost, for example an existing tracked delivery costing 2.99.
        val removedTrackedDeliveryDialog =
            if (deliveryUpgradeUpSell == null && anyExistingDeliveryCost) formatter.getTrackedDeliveryRemovedWhenGiftAddedDialogData() else null
        if (deliveryUpgradeUpSell != null) newList.add(deliveryUpgradeUpSell)
        paymentRepositoryRefactored.savePaymentData(paymentData.copy(upSells = newList))
        return AddGiftResult(removedTrackedDeliveryDialogData = removedTrackedDeliveryDialog)
    }


    data class Params(
        val gift: GiftUi,
        val preselectedGift: Boolean = false
    )

    /**
     * success stays false until getAction sets it after every step has finished.
     */
    data class AddGiftResult(
        val success: Boolean = false,
        val removedTrackedDeliveryDialogData: DialogData? = null
    )
}
