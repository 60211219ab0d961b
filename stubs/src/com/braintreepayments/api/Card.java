// Stand-in for Braintree's v2 Card tokenization (braintree; see BraintreeFragment): answered with a card
// nonce when a test set the payment to paid, else with a cancel.
package com.braintreepayments.api;

import com.braintreepayments.api.models.CardBuilder;
import com.braintreepayments.api.models.CardNonce;

import java.util.UUID;

public class Card {
    static final int REQUEST_CODE = 13487;

    public static void tokenize(BraintreeFragment fragment, CardBuilder cardBuilder) {
        fragment.answer(REQUEST_CODE, () -> new CardNonce("card-" + UUID.randomUUID()));
    }
}
