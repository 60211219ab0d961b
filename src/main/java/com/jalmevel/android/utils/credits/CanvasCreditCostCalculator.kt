package com.jalmevel.android.utils.credits

import com.jalmevel.android.objecttypes.products.CanvasOrder

/**
 * Calculates the credits required to buy a canvas, including shipping and an optional gift box.
 */
class CanvasCreditCostCalculator : CreditCostCalculator<CanvasOrder>() {
    override fun getProductCount(order: CanvasOrder): Int {
        return 1
    }

    /**
     * Returns 0 when the product is unknown. A promotion replaces both the product price and the
     * shipping price, but the gift box cost is always added. For example, product 10, shipping 2
     * and gift box 3 give 15.
     */
    override fun calculateCredits(order: CanvasOrder): Int {
        val uuid = order.canvas.productUuid
        val product = getProduct(uuid)

        if (product == null) {
            return 0
        }

        var shippingCost = 0
        // Shipping stays 0 when the product has no default shipment method.
        val shipping = getDefaultShipmentMethod(uuid)

        if (shipping != null) {
            shippingCost = shipping.credits
        }

        val giftBox = order.canvas.giftBox
        val giftBoxCost = giftBox?.creditCost ?: 0

        if (hasPromotions(product)) {
            // we assume there is only one promotion per product and only 1 promotion shipping method
            val productPromotion = product.productPromotions[0]
            val promotionApplyCount = productPromotion.applyCount

            // The product count is always 1, so the promotion applies whenever applyCount is at
            // least 1.
            if (getProductCount(order) <= promotionApplyCount) {
                val productPrice = productPromotion.productCreditCost
                val shippingCredits = productPromotion.shipmentMethods[0].creditCost
                return productPrice + shippingCredits + giftBoxCost
            }
        }

        return product.creditCost + shippingCost + giftBoxCost
    }


}
