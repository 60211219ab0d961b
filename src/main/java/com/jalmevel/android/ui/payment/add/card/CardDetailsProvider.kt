/*
 * Gives callers one way to read the current PaymentCardDetails from whatever implements it.
 */
package com.jalmevel.android.ui.payment.add.card

import com.jalmevel.android.objecttypes.payments.PaymentCardDetails

interface CardDetailsProvider {
    fun getCardDetails(): PaymentCardDetails
}
