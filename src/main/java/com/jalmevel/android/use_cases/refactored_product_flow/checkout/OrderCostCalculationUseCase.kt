/*
 * Loads the current order, requests its cost estimate, and computes a top-up when the estimate
 * says credits fall short. It then attaches the saved up-sells to the result and builds a
 * CheckoutPaymentData snapshot from that result, the current product and the last payment method
 * used. The snapshot is saved to the payment repository, the order is announced as updated, and
 * the same result is emitted. Steps run in sequence: the private `order` field is set in the first
 * step and read by the later ones. For checkout-V2 estimates the API response is also reshaped
 * into per-address delivery estimates, order totals and a list of cart items.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import com.jalmevel.android.core.nullIfEmpty
import com.jalmevel.android.core.utils.PriceUtils
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.modules.database.entities.PaymentMethodEntity
import com.jalmevel.android.modules.network.data.requests.checkout.ApiEstimateOrderedProduct
import com.jalmevel.android.modules.network.data.responses.checkout.ApiEstimate
import com.jalmevel.android.prefs.CheckoutPaymentData
import com.jalmevel.android.prefs.CheckoutV2Data
import com.jalmevel.android.repositories.AccountRepositoryRefactored
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.repositories.PromotionRepositoryRefactored
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor
import com.jalmevel.android.ui.productflow.checkout.DeliveryEstimate
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Its single entry point is getAction. The private helpers below only turn an estimate result into
 * the payment data that getAction saves.
 */
class OrderCostCalculationUseCase @Inject constructor(
        private val productRepositoryRefactored: ProductRepositoryRefactored,
        private val orderRepositoryRefactored: OrderRepositoryRefactored,
        private val productEstimateUseCase: ProductEstimateUseCase,
        private val topUpCalculationUseCase: TopUpCalculationUseCase,
        private val paymentRepositoryRefactored: PaymentRepositoryRefactored,
        private val accountRepositoryRefactored: AccountRepositoryRefactored,
        private val subscriptionRepositoryRefactored: SubscriptionRepositoryRefactored,
        private val promotionRepositoryRefactored: PromotionRepositoryRefactored,
        private val analyticsInteractor: ProductFlowAnalyticsInteractor,
) : ReactiveUseCase.SingleNoParamUseCase<CostCalculationUseCase.CostCalculationResult> {

    /**
     * Assigned in the first flatMap of getAction and read by the top-up and notify steps. Reading
     * it before that step has run throws UninitializedPropertyAccessException. Because it lives on
     * the instance, overlapping calls to getAction on one instance overwrite each other's order.
     */
    private lateinit var order : OrderEntity
    override fun getAction(): Single<CostCalculationUseCase.CostCalculationResult> {
        return orderRepositoryRefactored.currentOrder.toSingle()
                .flatMap { order ->
                    this.order = order
                    // The estimate is requested by the uuid of the order just loaded, so the
                    // result always belongs to that order.
                    productEstimateUseCase.getAction(CostCalculationUseCase.Params(orderUuid = order.uuid))
                }
                .flatMap { data ->
                    if (data is CostCalculationUseCase.CostCalculationResult.NotEnoughCreditsResult) {
                        // Only a not-enough-credits result goes through the top-up calculation,
                        // which receives both the order uuid and the original result.
                        topUpCalculationUseCase.getAction(TopUpCalculationUseCase.Params(order.uuid, data))
                    } else {
                        // Every other result kind passes through unchanged.
                        Single.just(data)
                    }
                }
                .map { data ->
                    data.apply {
                        // The result is changed in place through apply. toMutableList gives it its
                        // own copy of the repository's up-sell list, so later edits to the result
                        // do not touch the repository.
                        upSellData = paymentRepositoryRefactored.paymentData.upSells.toMutableList()
                    }
                }
                .flatMap { data ->
                    Singles.zip(
                            productRepositoryRefactored.currentProduct,
                            paymentRepositoryRefactored.getLastPaymentMethodUsed()
                    ) { maybeProduct, maybePaymentMethod ->
                        val product = maybeProduct.orNull()
                        // Either value may be absent. A missing product gives an empty consumable
                        // uuid, and a missing payment method lets the helpers fall back to saved
                        // or default values.
                        val paymentMethod = maybePaymentMethod.orNull()
                        val productUuid = product?.uuid ?: ""
                        // For V2 estimates this call also writes delivery estimates to the
                        // repository, so that side effect happens inside the zip as well.
                        val checkoutPaymentData = getCheckoutPaymentData(
                                data,
                                productUuid,
                                paymentMethod
                        )
                        // Saving happens before notifyOrderUpdated in the next step, so anything
                        // reacting to the update already sees the new payment data.
                        paymentRepositoryRefactored.savePaymentData(
                                checkoutPaymentData
                        )

                        // The zip emits the estimate result itself; the saved payment data is not
                        // part of the stream's output.
                        data
                    }
                }
                .flatMap { data ->
                    orderRepositoryRefactored.notifyOrderUpdated(order.uuid).map { data }
                }
    }

    /**
     * Returns checkout payment data with all params which depending on [CostCalculationUseCase.CostCalculationResult] value
     *
     * @param productUuid uuid of the product which user selected
     * @param paymentMethod payment method entity which user can select on checkout
     * */

    private fun getCheckoutPaymentData(
            data: CostCalculationUseCase.CostCalculationResult,
            productUuid: String,
            paymentMethod: PaymentMethodEntity?,
    ): CheckoutPaymentData {
        // One branch exists per result kind. The error branch replaces any earlier payment data
        // with a default CheckoutPaymentData built from no arguments.
        return when (data) {
            is CostCalculationUseCase.CostCalculationResult.EstimateErrorCheckoutV2 -> {
                CheckoutPaymentData()
            }

            is CostCalculationUseCase.CostCalculationResult.EstimateResultCheckoutV2 -> {

                // A non-empty client secret is treated as "using Stripe" when the payment method
                // uuid is chosen below, and it is also stored as stripeToken.
                val clientSecret = data.estimateResponse.data.clientSecret
                val checkoutData = data.estimateResponse.data.data
                // The same per-address map is built a second time for checkoutV2Data below. Both
                // copies come from the same checkoutData, so they hold the same entries.
                paymentRepositoryRefactored.saveDeliveryEstimatesOnce(getDeliveryEstimatesByAddressId(checkoutData))

                // Here productsCount is the number of shipments, not the number of products. A
                // missing orderOptions makes creditsToBuy 0.
                CheckoutPaymentData(
                        userCredits = accountRepositoryRefactored.getUserCredits(),
                        userCurrencyCode = accountRepositoryRefactored.getUserCurrencyCode(),
                        productsCount = checkoutData.shipments.size,
                        creditsToBuy = checkoutData.orderOptions?.creditsRequired ?: 0,
                        costInCredits = data.costInCredits,
                        type = "type_product",
                        paymentMethodType = getPaymentMethodType(paymentMethod),
                        paymentMethodUuid = getPaymentMethodUuid(paymentMethod, clientSecret.isNullOrEmpty().not()),
                        consumableUuid = productUuid,
                        upSells = data.upSellData,
                        creditsDialogSeen = paymentRepositoryRefactored.paymentData.creditsDialogSeen,
                        userSubscribedInsideFlow = paymentRepositoryRefactored.paymentData.userSubscribedInsideFlow,
                        isUnlimitedMember = subscriptionRepositoryRefactored.isUnlimitedPlanMember(),
                        promocode = paymentRepositoryRefactored.paymentData.promocode,
                        checkoutV2Data = CheckoutV2Data(
                                errors = data.estimateResponse.errors?.map { CheckoutV2Data.EstimateError(code = it.code, type = it.type.orEmpty()) },
                                estimateUuid = checkoutData.orderEstimateId,
                                totalCostData = getTotalCost(checkoutData),
                                items = getCartItems(checkoutData),
                                promotion = data.estimateResponse.data.data.promotion?.let { promotion ->
                                    CheckoutV2Data.EstimatePromotion(
                                        uuid = promotion.uuid.orEmpty(),
                                        promoCode = promotion.promoCode.orEmpty(),
                                        freeCredits = promotion.parameters?.creditAmount?.toIntOrNull(),
                                        type = promotion.type
                                    )
                                },
                                deliveryEstimatesByAddressId = getDeliveryEstimatesByAddressId(checkoutData)
                        ),
                        stripeToken = clientSecret
                ).also {
                    // Only the first estimate error is reported. With no current promo code it is
                    // logged as an invalid promo code; otherwise it is logged as an invalid auto
                    // promo code.
                    data.estimateResponse.errors?.firstOrNull()?.let {
                        if (promotionRepositoryRefactored.currentPromoCode.isEmpty()) analyticsInteractor.checkoutPromoCodeInvalid(
                                it.code
                        ) else analyticsInteractor.checkoutAutoPromoCodeInvalid(it.code)
                    }
                }
            }

            is CostCalculationUseCase.CostCalculationResult.NotEnoughCreditsResult -> {
                // The type falls straight back to googlepay or paypal without checking a saved
                // type, unlike the V2 branch. A single-use method gets an empty uuid, so it is not
                // stored for reuse.
                CheckoutPaymentData(
                        userCredits = accountRepositoryRefactored.getUserCredits(),
                        userCurrencyCode = accountRepositoryRefactored.getUserCurrencyCode(),
                        productsCount = data.productCount,
                        creditsToBuy = data.requiredCreditsToBuy,
                        costInCredits = data.costInCredits,
                        cashCost = data.cashCostData,
                        type = "type_product",
                        paymentMethodType = paymentMethod?.type
                                ?: if (paymentRepositoryRefactored.isGPayEnabled) "googlepay" else "paypal",
                        paymentMethodUuid = if (paymentMethod?.usableOnce == true) "" else paymentMethod?.uuid.orEmpty(),
                        consumableUuid = productUuid,
                        upSells = data.upSellData,
                        creditsDialogSeen = paymentRepositoryRefactored.paymentData.creditsDialogSeen,
                        userSubscribedInsideFlow = paymentRepositoryRefactored.paymentData.userSubscribedInsideFlow,
                        isUnlimitedMember = subscriptionRepositoryRefactored.isUnlimitedPlanMember(),
                )
            }

            is CostCalculationUseCase.CostCalculationResult.EnoughCreditsResult -> {
                // Same as the not-enough-credits branch but without creditsToBuy or a cash cost,
                // since the balance already covers the order.
                CheckoutPaymentData(
                        userCredits = accountRepositoryRefactored.getUserCredits(),
                        userCurrencyCode = accountRepositoryRefactored.getUserCurrencyCode(),
                        productsCount = data.productCount,
                        costInCredits = data.costInCredits,
                        type = "type_product",
                        paymentMethodType = paymentMethod?.type
                                ?: if (paymentRepositoryRefactored.isGPayEnabled) "googlepay" else "paypal",
                        paymentMethodUuid = if (paymentMethod?.usableOnce == true) "" else paymentMethod?.uuid.orEmpty(),
                        consumableUuid = productUuid,
                        upSells = data.upSellData,
                        creditsDialogSeen = paymentRepositoryRefactored.paymentData.creditsDialogSeen,
                        userSubscribedInsideFlow = paymentRepositoryRefactored.paymentData.userSubscribedInsideFlow,
                        isUnlimitedMember = subscriptionRepositoryRefactored.isUnlimitedPlanMember(),
                )
            }
        }

    }

    /**
     * Shipments without a delivery estimate are skipped. If two shipments share an addressId,
     * toMap keeps the one that comes later.
     */
    private fun getDeliveryEstimatesByAddressId(data: ApiEstimate): Map<String, DeliveryEstimate> =
            data.shipments
                    .mapNotNull { shipment ->
                        shipment.deliveryEstimate?.let { apiEstimate ->
                            shipment.addressId to DeliveryEstimate(
                                    postalService = apiEstimate.postalService,
                                    inProductText = apiEstimate.inProductText,
                                    deliveryDate = apiEstimate.deliveryDate,
                                    isServiceDisrupted = apiEstimate.isServiceDisrupted,
                                    deliveryEstimateRuleId = apiEstimate.deliveryEstimateRuleId
                            )
                        }
                    }
                    .toMap()

    /**
     * Chosen in this order: the type of the given method, then a non-empty saved type, then
     * googlepay when Google Pay is enabled, otherwise paypal.
     */
    private fun getPaymentMethodType(paymentMethod: PaymentMethodEntity?): String {
        val paymentData = paymentRepositoryRefactored.paymentData
        return paymentMethod?.type ?: paymentData.paymentMethodType.nullIfEmpty()
        ?: if (paymentRepositoryRefactored.isGPayEnabled) "googlepay" else "paypal"
    }

    /**
     * A non-empty saved uuid always wins over the given method.
     */
    private fun getPaymentMethodUuid(paymentMethod: PaymentMethodEntity?, usingStripe: Boolean): String {
        val paymentData = paymentRepositoryRefactored.paymentData
        if (paymentData.paymentMethodUuid.isEmpty()) {
            return if (usingStripe) {
                // Under Stripe even a single-use method keeps its uuid. Outside Stripe a
                // single-use method yields an empty string.
                paymentMethod?.uuid.orEmpty()
            } else if (paymentMethod?.usableOnce == true) {
                ""
            } else {
                paymentMethod?.uuid ?: ""
            }
        }

        return paymentData.paymentMethodUuid
    }

    /**
     * Items are appended in a fixed order: a delivery line and any gift lines for each shipment,
     * then one product line per product id, then one line per paid option uuid, and finally a
     * credit bundle line when it applies.
     */
    private fun getCartItems(data: ApiEstimate): List<CheckoutV2Data.CartItem> {
        val items = mutableListOf<CheckoutV2Data.CartItem>()
        // Ordered products are grouped by productId across all shipments, so a product sent in two
        // shipments becomes a single cart line.
        val shipments = mutableMapOf<String, MutableList<ApiEstimateOrderedProduct>>()
        val productOptions = mutableMapOf<String, MutableList<ApiEstimateOrderedProduct.ApiOrderedProductProductOption>>()

        val shipmentsWithTotals = data.shipments
        // Missing values count as 0. For example, a balance of 10 against 8 required gives true,
        // and when both are missing 0 >= 0 also gives true. The value is passed to every product
        // line.
        val hasEnoughCredits = (data.account?.creditBalance ?: 0) >= (data.orderOptions?.creditsRequired ?: 0)
        val bundle = data.bundles?.firstOrNull()
        // Only the first bundle is considered. For example, a bundle offering 20 credits against
        // 15 required gives true; no bundle gives false.
        val userWillEarnEnoughCredits = bundle?.let {
            it.offeredCredits >= (data.orderOptions?.creditsRequired ?: 0)
        } ?: false

        shipmentsWithTotals.forEach { shipment ->
            items += CheckoutV2Data.CartItem(
                    type = CheckoutV2Data.CartItemType.Delivery,
                    uuid = shipment.shipmentMethodId,
                    costData = CheckoutV2Data.CostData(
                            totalMonetaryCost = PriceUtils.convertToMonetaryPrice(shipment.monetaryCost),
                            totalMonetaryTax = PriceUtils.convertToMonetaryPrice(shipment.monetaryTax),
                            totalCredits = shipment.creditCost ?: 0,
                            requiredCredits = data.orderOptions?.creditsRequired ?: 0
                    )
            )

            shipment.orderedProducts.forEach { product ->
                shipments.getOrPut(product.productId) { mutableListOf() } += product
                product.productOptions?.let {
                    // Options with neither a positive cash cost nor a positive credit cost are
                    // dropped, so free options never get a line of their own.
                    it.filter { option -> ((option.monetaryCost ?: 0) > 0) || ((option.creditCost ?: 0) > 0) }.forEach { option ->
                        productOptions.getOrPut(option.uuid) { mutableListOf() } += option
                    }
                }
            }

            // A gift line uses the gift's sale price when it is above 0; otherwise it uses the
            // line's own monetary cost.
            shipment.orderedGifts?.forEach { orderedGift ->
                items += CheckoutV2Data.CartItem(
                        type = CheckoutV2Data.CartItemType.GiftUpsell,
                        uuid = orderedGift.productId,
                        name = orderedGift.gift?.title,
                        costData = CheckoutV2Data.CostData(
                                totalMonetaryCost = PriceUtils.convertToMonetaryPrice(if ((orderedGift.gift?.salePrice ?: 0) > 0) orderedGift.gift?.salePrice else orderedGift.monetaryCost),
                                totalMonetaryTax = PriceUtils.convertToMonetaryPrice(orderedGift.monetaryTax)
                        )
                )
            }
        }

        // When the offered credit bundle covers the order, products cost nothing in cash
        items += shipments.map { (productId, details) ->
            CheckoutV2Data.CartItem(
                    type = CheckoutV2Data.CartItemType.Product,
                    uuid = productId,
                    quantity = details.sumOf { it.quantity },
                    costData = CheckoutV2Data.CostData(
                            totalMonetaryCost = if (userWillEarnEnoughCredits) {
                                // When the first bundle covers the required credits, product lines
                                // show no cash cost. The bundle's price appears as its own line
                                // instead.
                                BigDecimal.ZERO
                            } else {
                                // Any line in the group not paid by "credit" counts as a cash-paid
                                // entry.
                                val freeProduct = details.find { it.paymentType != "credit" }

                                // True only when orderOptions is present and the group's credit
                                // costs add up exactly to creditsRequired. For example, lines of 5
                                // and 3 credits against 8 required give true.
                                val creditsCostEqualRequired = data.orderOptions?.let {
                                    details.sumOf { shipment ->
                                        shipment.creditCost ?: 0
                                    } == it.creditsRequired
                                } == true

                                // When every line in the group is credit-paid and either the
                                // credits match or requiredCreditCost is positive, the order-level
                                // requiredCreditCost is shown instead of the group's own monetary
                                // costs. Each qualifying product group gets that same order-level
                                // figure.
                                if ((freeProduct == null &&
                                                (creditsCostEqualRequired ||
                                                        ((data.orderOptions?.requiredCreditCost ?: 0) > 0))
                                                )) {
                                    PriceUtils.convertToMonetaryPrice(data.orderOptions?.requiredCreditCost)
                                } else {
                                    PriceUtils.convertToMonetaryPrice(details.sumOf { it.monetaryCost ?: 0 })
                                }
                            },
                            totalMonetaryTax = if (userWillEarnEnoughCredits) {
                                BigDecimal.ZERO
                            } else {
                                // The tax follows the same rule as the cost above, using
                                // requiredCreditTax in place of requiredCreditCost.
                                val freeProduct = details.find { it.paymentType != "credit" }

                                val creditsCostEqualRequired = data.orderOptions?.let {
                                    details.sumOf { shipment ->
                                        shipment.creditCost ?: 0
                                    } == it.creditsRequired
                                } == true

                                if ((freeProduct == null &&
                                                (creditsCostEqualRequired ||
                                                        ((data.orderOptions?.requiredCreditTax ?: 0) > 0))
                                                )) {
                                    PriceUtils.convertToMonetaryPrice(data.orderOptions?.requiredCreditTax)
                                } else {
                                    PriceUtils.convertToMonetaryPrice(details.sumOf { it.monetaryTax ?: 0 })
                                }
                            },
                            totalCredits = details.sumOf { it.creditCost ?: 0 },
                            hasEnoughCredits = hasEnoughCredits
                    ))
        }

        // Each group holds the options that share one uuid. The line takes its uuid and handle
        // from the first option and sums cost, tax and credits over the whole group.
        items += productOptions.mapNotNull {
            val product = it.value.firstOrNull()
            CheckoutV2Data.CartItem(
                    type = CheckoutV2Data.CartItemType.ProductOption,
                    uuid = product?.uuid,
                    handle = product?.variant?.variantHandle,
                    costData = CheckoutV2Data.CostData(
                            totalMonetaryCost = PriceUtils.convertToMonetaryPrice(it.value.sumOf { variant ->
                                variant.monetaryCost ?: 0
                            }),
                            totalMonetaryTax = PriceUtils.convertToMonetaryPrice(it.value.sumOf { variant ->
                                variant.monetaryTax ?: 0
                            }),
                            totalCredits = it.value.sumOf { variant ->
                                variant.creditCost ?: 0
                            }
                    ))
        }

        // This matches the zeroed product lines above, so the bundle's price and tax stand in for
        // the cash the products would otherwise cost.
        if (userWillEarnEnoughCredits) {
            data.bundles?.firstOrNull()?.let { bundle ->
                items += CheckoutV2Data.CartItem(
                        type = CheckoutV2Data.CartItemType.CreditUpsell,
                        uuid = bundle.bundleId,
                        costData = CheckoutV2Data.CostData(
                                totalMonetaryCost = PriceUtils.convertToMonetaryPrice(bundle.bundlePrice),
                                totalMonetaryTax = PriceUtils.convertToMonetaryPrice(bundle.bundleTax),
                                totalCredits = bundle.offeredCredits
                        ))
            }
        }

        return items
    }

    /**
     * Order totals are read straight from orderOptions. Missing credit figures become 0, and
     * missing monetary figures go to PriceUtils as null.
     */
    private fun getTotalCost(data: ApiEstimate) = CheckoutV2Data.CostData(
            totalMonetaryCost = PriceUtils.convertToMonetaryPrice(data.orderOptions?.totalMonetaryCost),
            totalMonetaryTax = PriceUtils.convertToMonetaryPrice(data.orderOptions?.totalMonetaryTax),
            originalMonetaryCost = PriceUtils.convertToMonetaryPrice(data.orderOptions?.originalMonetaryCost),
            totalCredits = data.orderOptions?.totalCreditCost ?: 0,
            requiredCredits = data.orderOptions?.creditsRequired ?: 0
    )
}
