/*
 * Shared defaults for fixed credit promotion formatters, adding a creditCost taken from the
 * promotion's product data. The cost follows the payload to the first product group, its first
 * product and that product's first product promotion, then adds the first shipment method's cost.
 * A missing link at any step falls back to the inherited value. Button labels come from the
 * current texts, the title and blurb are empty, and only the positive button shows unless a
 * subclass changes that.
 */
package com.jalmevel.android.ui.promotions.formatters

import androidx.annotation.DrawableRes
import com.jalmevel.android.R
import com.jalmevel.android.network.entities.server_objects.product.ApiProductPromotion
import com.jalmevel.android.objecttypes.promotions.Promotion

open class FixedCreditPromoBaseFormatter(promotion: Promotion) : BasePromotionFormatter(promotion) {

    /**
     * Empty when the payload, the groups, the first group's products or the first product's
     * promotions are null or empty, so callers need only one isEmpty check.
     */
    private val firstProductPromotions: List<ApiProductPromotion>
        get() {
            val groups = promotion.payload?.productGroups ?: emptyList()
            if (groups.isEmpty()) {
                return emptyList()
            }
            val products = groups.first().products ?: emptyList()
            if (products.isEmpty()) {
                return emptyList()
            }
            return products.first().productPromotions ?: emptyList()
        }

    override val title: String get() = ""

    override val blurb: String get() = ""

    override fun showPositiveButton(): Boolean = true

    override fun showNegativeButton(): Boolean = false


    override val creditCost: Int get() {
        val productPromotions = firstProductPromotions
        if (productPromotions.isEmpty()) {
            return super.creditCost
        }
        val promo = productPromotions.first()
        // With no shipment method the sum can't be formed, so the inherited cost is used rather
        // than the product cost alone.
        val shipment = promo.shipmentMethods.firstOrNull() ?: return super.creditCost
        // Only the first promotion and first shipment count; for example, a product cost of 3 plus
        // a shipment cost of 2 gives 5.
        return promo.productCreditCost + shipment.creditCost
    }

    override val positiveButton: String get() {
        return replaceValues(promotion.payload?.texts?.currentPositive)
    }

    override val negativeButton: String get() {
        return replaceValues(promotion.payload?.texts?.currentNegative)
    }

    @get:DrawableRes
    override val defaultImageResource: Int get() {
        return R.drawable.badge_tidy_saving
    }
}
