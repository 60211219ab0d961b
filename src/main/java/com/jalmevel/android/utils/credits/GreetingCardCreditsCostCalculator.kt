/*
 * Prices a greeting card order in credits from the base card's product cost and its default
 * shipment credits, both looked up through the inherited getProduct and getDefaultShipmentMethod.
 * Cards sent to non-home addresses pay product plus shipment per card, home cards pay product per
 * unit plus one shipment, and card packs take the pack option price instead.
 */
package com.jalmevel.android.utils.credits

import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.objecttypes.products.GreetingCard
import com.jalmevel.android.objecttypes.products.GreetingCardOrder

class GreetingCardCreditsCostCalculator : CreditCostCalculator<GreetingCardOrder>() {

    /**
     * Counts addressed cards whose address type is not home, ignoring their quantity; unaddressed
     * cards are left out.
     */
    private fun getSendToOthersCount(order: GreetingCardOrder): Int {
        val addressedCards = order.addressedCards
        return addressedCards.count { it.address != null && "home" != it.address.type }
    }

    /**
     * Sums quantity over home-addressed cards, so a single card of quantity 3 counts as 3.
     */
    private fun getSendToSelfCount(order: GreetingCardOrder): Int {
        return order.addressedCards
            .filter { it.address != null && "home" == it.address.type }
            .sumOf { it.quantity }
    }

    public override fun calculateCredits(order: GreetingCardOrder): Int {
        val productUuid = order.baseCard.productUuid
        val product = getProduct(productUuid) ?: return 0 // nothing to do if product not found (somehow)
        val defaultShipmentMethod = getDefaultShipmentMethod(productUuid)
        var defaultShipmentMethodCredits = 0
        defaultShipmentMethod?.let { defaultShipmentMethodCredits = it.credits }
        // Example: cost 5, shipment 2, two non-home cards and one home card of quantity 3 give
        // 7*2=14 plus 5*3+2=17, total 31.
        val sendToOthers: Int = (defaultShipmentMethodCredits + product.creditCost) * getSendToOthersCount(order)
        val sendToSelf: Int = product.creditCost * getSendToSelfCount(order) + defaultShipmentMethodCredits
        // without a pack option the shipment credits are returned for card packs
        var packOptionPrice = defaultShipmentMethodCredits
        order.baseCard?.gcPackOption?.let { packOptionPrice = it.getCreditCost() }
        return if (product.handle == Consumable.CardPack.toHandle()) packOptionPrice else sendToOthers + sendToSelf
    }

    override fun getProductCount(order: GreetingCardOrder): Int {
        return getSendToSelfCount(order) + getSendToOthersCount(order)
    }

    fun calculateCredits(card: GreetingCard): Int {
        val product = getProduct(card.productUuid) ?: return 0 // nothing to do if product not found (somehow)
        val defaultShipmentMethod = getDefaultShipmentMethod(card.productUuid)
        var defaultShipmentMethodCredits = 0
        defaultShipmentMethod?.let { defaultShipmentMethodCredits = it.credits }
        val subTotal = defaultShipmentMethodCredits + product.creditCost
        return subTotal
    }
}
