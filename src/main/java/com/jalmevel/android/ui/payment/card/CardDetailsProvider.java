/*
 * Declares one way to read the entered payment card details as a single object.
 */
package com.jalmevel.android.ui.payment.card;

import com.jalmevel.android.objecttypes.payments.PaymentCardDetails;

public interface CardDetailsProvider {

    PaymentCardDetails getCardDetails();
}
