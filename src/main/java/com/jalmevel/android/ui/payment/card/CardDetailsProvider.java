package com.jalmevel.android.ui.payment.card;

import com.jalmevel.android.objecttypes.payments.CreditCardDetails;

/**
 * Source of the card details to charge; CreditCardScreen implements it.
 */
public interface CardDetailsProvider {

    CreditCardDetails getCardDetails();
}
