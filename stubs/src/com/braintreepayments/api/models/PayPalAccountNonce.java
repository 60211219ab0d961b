// Stand-in for Braintree's v2 PayPalAccountNonce (braintree; see BraintreeFragment). No PayPal account
// is read, so it carries no billing address.
package com.braintreepayments.api.models;

public class PayPalAccountNonce extends PaymentMethodNonce {
    public PayPalAccountNonce(String nonce) {
        super(nonce);
    }

    public PostalAddress getBillingAddress() {
        return null;
    }
}
