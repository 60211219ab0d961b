/*
 * Works out the credit cost of a postcard order and whether the user's credits cover it. getAction
 * loads the order, then zips five io-scheduled lookups: user credits, remaining membership
 * credits, a product count taken from the order, the product and its shipment method. The total
 * adds the order's option credits to the product and shipment credits multiplied by the count.
 * When the shipment has a monetary cost and no gift upsell is present, the method is saved and a
 * shipment upsell is written into the payment repository's payment data before the result is
 * built.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import android.annotation.SuppressLint
import com.jalmevel.android.core.utils.PriceUtils
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.modules.database.entities.ProductEntity
import com.jalmevel.android.modules.database.entities.ShipmentMethodEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.repositories.AccountRepositoryRefactored
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.ui.productflow.checkout.UpSellData
import com.jalmevel.android.ui.productflow.checkout.UpSellType
import io.reactivex.Single
import io.reactivex.functions.Function5
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class PostcardCostCalculatorUseCase @Inject constructor(
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val productRepositoryRefactored: ProductRepositoryRefactored,
    internal val accountRepositoryRefactored: AccountRepositoryRefactored,
    internal val saveSelectedShipmentMethodUseCase: SaveSelectedShipmentMethodUseCase,
    internal val paymentRepositoryRefactored: PaymentRepositoryRefactored
) : CostCalculationUseCase() {

    private fun getProductCount(order: OrderEntity): Single<Int> {
        return if (order.isGreetingCardOrder()) {
            // A card sent to the home address counts with its quantity instead of once
            val greetingCard = order.greetingCards?.firstOrNull { it.address?.isHomeAddress() == true }
            val quantity = greetingCard?.quantity ?: 0
            Single.just(
                if (quantity > 0) {
                    // The home card's single uuid is replaced by its quantity, so 3 product uuids
                    // with a home-address quantity of 5 count as 7; without such a card, or with
                    // quantity 0, the uuid count is used.
                    order.orderProductUuids.size - 1 + quantity
                } else {
                    order.orderProductUuids.size
                }
            )
        } else {
            Single.just(order.orderProductUuids.size)
        }
    }

    /**
     * When no shipment method matches the given uuid for the product, the product's method with
     * the "DEFAULT" handle is used instead.
     */
    private fun getShipmentMethodForOrder(shipmentUuid: String, productUuid: String): Single<OptionalResult<ShipmentMethodEntity>> {
        return productRepositoryRefactored
            .getShipmentMethodForProductByUuid(productUuid, shipmentUuid)
            .flatMap { optionalShipmentMethodEntity ->
                if (optionalShipmentMethodEntity.isPresent) {
                    Single.just(optionalShipmentMethodEntity)
                } else {
                    productRepositoryRefactored
                        .getShipmentMethodForProductByHandle(productUuid, "DEFAULT")
                }
            }
    }

    @SuppressLint("CheckResult")
    override fun getAction(params: Params): Single<CostCalculationResult> {
        return orderRepositoryRefactored
            .getOrderByUuid(params.orderUuid)
            .toSingle()
            .flatMap { order ->
                val productUuid = order.orderProductTypeUuid
                // getUserCredits is evaluated at once while the zip is built, so only the other
                // four sources actually run on the io scheduler.
                Single.zip(
                    Single.just(accountRepositoryRefactored.getUserCredits()).subscribeOn(Schedulers.io()),
                    accountRepositoryRefactored.getRemainingMembershipCredits().subscribeOn(Schedulers.io()),
                    getProductCount(order).subscribeOn(Schedulers.io()),
                    productRepositoryRefactored.getProductByUuid(productUuid).subscribeOn(Schedulers.io()),
                    getShipmentMethodForOrder(order.shipmentMethodTypeUuid, productUuid).subscribeOn(Schedulers.io()),
                    Function5<Int, Int, Int, OptionalResult<ProductEntity>, OptionalResult<ShipmentMethodEntity>, CostCalculationResult>
                    { credits, membershipCredits, productCount, productEntity, shipmentMethod ->

                        var totalCost = order.productOptionsForOrder.fold(0) { cost, productOption ->
                            return@fold cost + productOption.creditCost
                        }

                        // Product and shipment credits are charged per counted item, so 2 product
                        // credits, 1 shipment credit and a count of 7 add 21 to the options'
                        // total.
                        totalCost += ((productEntity.orNull()?.creditCost ?: 0) + (shipmentMethod.orNull()?.creditsCost ?: 0)) * productCount

                        val monetaryShipmentCost = shipmentMethod.orNull()?.monetaryCost ?: 0
                        val hasGiftUpSell = paymentRepositoryRefactored.paymentData.upSells.any { it.type is UpSellType.Gift }

                        // A gift upsell already in the payment data stops the paid shipment upsell
                        // from being added.
                        if (monetaryShipmentCost > 0 && !hasGiftUpSell) {
                            val monetaryShipmentCostUpsell = UpSellData(
                                type = UpSellType.ShipmentMethod(false),
                                upSellHandle = shipmentMethod.orNull()?.shipmentMethodTypeHandle,
                                cashCostData = CostCalculationUseCase.CashCostData(
                                    totalCashCost = PriceUtils.convertToMonetaryPrice(monetaryShipmentCost) * productCount.toBigDecimal(),
                                    taxCost = PriceUtils.convertToMonetaryPrice(shipmentMethod.orNull()?.monetaryTaxCost ?: 0) * productCount.toBigDecimal()
                                )
                            )

                            // blockingGet waits inside the zipper, so the save finishes and the
                            // upsell is persisted before the cost result is emitted; an error from
                            // the save is rethrown and fails the returned Single.
                            saveSelectedShipmentMethodUseCase.getAction(shipmentMethod.orNull()?.shipmentMethodTypeUuid ?: "")
                                .map { persistAddedUpSell(monetaryShipmentCostUpsell) }
                                .blockingGet()
                        }

                        // Credits exactly equal to the total count as enough.
                        if (credits >= totalCost) {
                            CostCalculationResult.EnoughCreditsResult(credits, totalCost, membershipCredits, productCount, salesTaxRate = accountRepositoryRefactored.getSalesTaxRate())
                        } else if (credits < totalCost) {
                            // The shortfall result is built with an empty CashCostData rather than
                            // a computed cash amount.
                            CostCalculationResult.NotEnoughCreditsResult(credits, totalCost, productCount, CashCostData(), salesTaxRate = accountRepositoryRefactored.getSalesTaxRate())
                        }
                        else {
                            throw IllegalStateException("State not handled yet")
                        }
                    })
        }
    }

    /**
     * Rebuilds the upsell list from the current payment data, drops an earlier shipment upsell,
     * appends the new one and saves the updated copy.
     */
    internal fun persistAddedUpSell(upSell: UpSellData) {
        val paymentData = paymentRepositoryRefactored.paymentData
        val upsells = paymentData.upSells.toMutableList()
        removeCurrentShipment(upSell, upsells)

        // This changes a copy of the list, which the save below persists with the payment data.
        upsells.add(upSell)
        // When any Credits upsell is in the list, the saved cash cost is reset to an empty
        // CashCostData.
        val hasCouponOrCredits = upsells.any { it.type is UpSellType.Credits }
        val newData = if (hasCouponOrCredits) {
            paymentData.copy(upSells = upsells, cashCost = CostCalculationUseCase.CashCostData())
        } else {
            paymentData.copy(upSells = upsells)
        }
        paymentRepositoryRefactored.savePaymentData(newData)
    }

    private fun removeCurrentShipment(
        upSell: UpSellData,
        upsells: MutableList<UpSellData>
    ) {
        // Matching is by equality with ShipmentMethod(), so whether the incoming upsell and the
        // stored ones match depends on how UpSellType defines equality and its default argument.
        if (upSell.type == UpSellType.ShipmentMethod()) {
            val indexToRemove = upsells
                .withIndex()
                .filter { it.value.type == UpSellType.ShipmentMethod() }
                .map { it.index }
                .lastOrNull() ?: -1
            if (indexToRemove > -1) {
                upsells.removeAt(indexToRemove)
            }
        }
    }
}
