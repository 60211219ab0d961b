/*
 * Builds a new credit cost calculator for each order by matching its runtime type against the four
 * order kinds. Any other Order2 subclass throws IllegalArgumentException naming its class.
 */
package com.jalmevel.android.utils.credits

import com.jalmevel.android.objecttypes.products.CanvasOrder
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.objecttypes.products.PhotoFrameOrder
import com.jalmevel.android.objecttypes.products.PostcardOrder

/**
 * Picks the credit cost calculator for an order by its product type.
 */
object CreditCostCalculatorFactory {

    /**
     * The unchecked cast widens a calculator for one order subtype to Order2; it only holds while
     * calculateCredits gets the same order matched here, as calculate does.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun getCalculator(order: Order2): CreditCostCalculator<Order2> = when (order) {
        is PostcardOrder -> PostcardCreditCostCalculator()
        is GreetingCardOrder -> GreetingCardCreditsCostCalculator()
        is PhotoFrameOrder -> PhotoFrameCreditsCostCalculator()
        is CanvasOrder -> CanvasCreditCostCalculator()
        else -> throw IllegalArgumentException("No credit cost calculator for ${order.javaClass.simpleName}")
    } as CreditCostCalculator<Order2>
}
