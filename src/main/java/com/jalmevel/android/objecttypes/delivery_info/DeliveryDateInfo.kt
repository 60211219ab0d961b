/*
 * Holds two delivery timestamps, both zero by default, and a card list that grows through addCard;
 * getCards returns that same list, not a copy.
 */
package com.jalmevel.android.objecttypes.delivery_info

import com.jalmevel.android.objecttypes.products.GreetingCard

class DeliveryDateInfo(val estimatedDeliveryTime: Long = 0,
                       val defaultPostageDate: Long = 0) {
    private val cardList : MutableList<GreetingCard> = ArrayList()

    fun addCard(card: GreetingCard) {
        cardList.add(card)
    }

    fun getCards(): List<GreetingCard> {
        return cardList
    }
}
