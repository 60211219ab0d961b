/*
 * Holds one checkout estimate: its errors, the overall and per-item cost figures, an optional
 * promotion and delivery estimates keyed by address id. The nested types are Serializable value
 * holders. CostData derives net price and discount from its raw amounts, and promotionErrors
 * filters the nullable error list.
 */
package com.jalmevel.android.prefs

import com.jalmevel.android.core.roundUp
import com.jalmevel.android.ui.productflow.checkout.DeliveryEstimate
import java.io.Serializable
import java.math.BigDecimal

data class CheckoutV2Data(
    val errors: List<EstimateError>? = emptyList(),
    val estimateUuid: String,
    val totalCostData: CostData = CostData(),
    val items: List<CartItem> = emptyList(),
    val promotion: EstimatePromotion? = null,
    val deliveryEstimatesByAddressId: Map<String, DeliveryEstimate> = emptyMap()
) {

    // Error codes 1006..1020 are the promotion-related estimate errors
    val promotionErrors: List<EstimateError>
        get() = errors?.filter {
            // A null errors list yields an empty list rather than null, and codes outside the
            // range, such as 1005 or 1021, are dropped.
            listOf(
                1006,
                1007,
                1008,
                1009,
                1010,
                1011,
                1012,
                1013,
                1014,
                1015,
                1016,
                1017,
                1018,
                1019,
                1020
            ).contains(it.code)
        } ?: emptyList()


    data class EstimateError(
        val code: Int,
        val type: String
    ) : Serializable

    data class CostData(
        val totalMonetaryCost: BigDecimal = BigDecimal.ZERO,
        val totalMonetaryTax: BigDecimal = BigDecimal.ZERO,
        val originalMonetaryCost: BigDecimal = BigDecimal.ZERO,
        val totalCredits: Int = 0,
        val requiredCredits: Int = 0,
        val hasEnoughCredits: Boolean = false
    ) : Serializable {

        /**
         * For a cost of 12.00 with tax 2.00 this is 10.00 before roundUp is applied.
         */
        val priceWithoutTax: BigDecimal
            get() = totalMonetaryCost.subtract(totalMonetaryTax).roundUp()

        /**
         * Not rounded, and negative when the current cost exceeds the original. For example,
         * original 15.00 and total 12.00 give 3.00.
         */
        val totalDiscount: BigDecimal
            get() = originalMonetaryCost.subtract(totalMonetaryCost)
    }

    data class CartItem(
        val type: CartItemType,
        val uuid: String? = null,
        val handle: String? = null,
        val name: String? = null,
        val quantity: Int = 0,
        val costData: CostData = CostData()
    ) : Serializable

    /**
     * Each subtype is a singleton object, so a when over CartItemType can be exhaustive without an
     * else branch.
     */
    sealed class CartItemType {
        object Product : CartItemType()
        object ProductOption : CartItemType()
        object Delivery : CartItemType()
        object GiftUpsell : CartItemType()
        object GenericUpsell : CartItemType()
        object CreditUpsell : CartItemType()
    }

    data class EstimatePromotion(
        val uuid: String,
        val promoCode: String,
        val freeCredits: Int?,
        val type: String?
    ) : Serializable {
        /**
         * A case-sensitive exact match, so a null type returns false; freeCredits is not checked.
         */
        fun isFreeCreditsPromo() = type == "FREE_CREDITS"
    }
}
