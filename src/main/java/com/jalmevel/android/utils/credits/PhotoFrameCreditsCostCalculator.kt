/*
 * Works out the credit price of an order for a single photo frame. It looks up the product and its
 * default shipment method through the base calculator, then adds the cost of the chosen frame
 * colour, inlay and mount. When the first promotion applies, its prices are used instead.
 */
package com.jalmevel.android.utils.credits

import com.jalmevel.android.network.entities.requests.order.PhotoFrameOptionsHelper
import com.jalmevel.android.objecttypes.products.PhotoFrame
import com.jalmevel.android.objecttypes.products.PhotoFrameOrder

class PhotoFrameCreditsCostCalculator : CreditCostCalculator<PhotoFrameOrder>() {
    override fun getProductCount(order: PhotoFrameOrder): Int {
        return 1
    }

    /**
     * Calculates options cost for PhotoFrame (frame colour, inlay and mount)
     */
    private fun calculateProductOptionsPrice(photoFrame: PhotoFrame): Int {
        // A new helper is built on each call from the inherited productRepository, and the three
        // option costs are simply summed.
        val photoFrameOptionsHelper = PhotoFrameOptionsHelper(productRepository)
        return photoFrameOptionsHelper.getFrameColourCreditCost(photoFrame) +
                photoFrameOptionsHelper.getInlayCreditCost(photoFrame) +
                photoFrameOptionsHelper.getMountCreditCost(photoFrame)
    }

    override fun calculateCredits(order: PhotoFrameOrder): Int {
        // there is only one photo frame per order
        val uuid = order.photoFrame.productUuid
        val product = getProduct(uuid)
        if (product == null) {
            return 0
        }
        var shippingCost = 0
        val shipping = getDefaultShipmentMethod(uuid)
        if (shipping != null) {
            shippingCost = shipping.credits
        }
        val frame: PhotoFrame = order.photoFrame
        val productOptionsPrice = calculateProductOptionsPrice(frame)

        if (hasPromotions(product)) {
            // we assume there is only one promotion per product and only 1 promotion shipping method
            val productPromotion = product.productPromotions[0]
            val promotionApplyCount = productPromotion.applyCount
            // With getProductCount fixed at 1, the promotion applies whenever applyCount is 1 or
            // more, and the default shipping cost is then ignored; e.g. promotion price 80,
            // promotion shipping 10 and options 15 give 105.
            if (getProductCount(order) <= promotionApplyCount) {
                val productPrice = productPromotion.productCreditCost
                val shippingCredits = productPromotion.shipmentMethods[0].creditCost
                return productPrice + shippingCredits + productOptionsPrice
            }
        }
        return product.creditCost + shippingCost + productOptionsPrice
    }
}
