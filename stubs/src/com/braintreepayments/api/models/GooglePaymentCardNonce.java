// Stand-in for Braintree's v2 GooglePaymentCardNonce (braintree; see BraintreeFragment). No Google Pay
// account is read, so it carries no billing address.
package com.braintreepayments.api.models;

public class GooglePaymentCardNonce extends PaymentMethodNonce {
    public GooglePaymentCardNonce(String nonce) {
        super(nonce);
    }

    public PostalAddress getBillingAddress() {
        return null;
    }
}
