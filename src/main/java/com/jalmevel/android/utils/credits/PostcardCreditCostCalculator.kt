package com.jalmevel.android.utils.credits

import com.jalmevel.android.objecttypes.products.Postcard
import com.jalmevel.android.objecttypes.products.PostcardOrder

class PostcardCreditCostCalculator : CreditCostCalculator<PostcardOrder>() {

    public override fun calculateCredits(order: PostcardOrder): Int {
        // The first postcard's product prices the whole order. An empty list costs
        // nothing.
        if (order.postcards.isEmpty()) return 0
        val productUuid = order.postcards[0].productUuid
        val product = getProduct(productUuid) ?: return 0
        val defaultShipmentMethod = getDefaultShipmentMethod(productUuid)
        var shipmentCost = 0
        defaultShipmentMethod?.let { shipmentCost = it.credits }
        val productCount = getProductCount(order)
        // Each addressed postcard pays product plus shipment. Example: (3 + 1) × 2 = 8.
        // Unaddressed postcards cost nothing.
        return (product.creditCost + shipmentCost) * productCount
    }

    /**
     * Return how many addressed items are in this order
     */
    override fun getProductCount(order: PostcardOrder): Int {
        return order.postcards.count { it.address != null }
    }

    fun calculateCredits(postcard: Postcard): Int {
        val product = getProduct(postcard.productUuid) ?: return 0
        // look up default Shipment method
        val defaultShipmentMethod = getDefaultShipmentMethod(postcard.productUuid)
        // get credits cost for default delivery method
        var defaultShipmentMethodCredits = 0
        defaultShipmentMethod?.let {
            defaultShipmentMethodCredits = it.credits
        }
        // credits cost for one postcard
        return product.creditCost + defaultShipmentMethodCredits
    }
}
