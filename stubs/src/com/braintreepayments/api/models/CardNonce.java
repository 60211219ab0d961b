// Stand-in for Braintree's v2 CardNonce (braintree; see BraintreeFragment).
package com.braintreepayments.api.models;

public class CardNonce extends PaymentMethodNonce {
    public CardNonce(String nonce) {
        super(nonce);
    }
}
