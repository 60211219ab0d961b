// Stand-in for Braintree's v2 AndroidPayCardNonce (braintree; see BraintreeFragment).
package com.braintreepayments.api.models;

public class AndroidPayCardNonce extends PaymentMethodNonce {
    public AndroidPayCardNonce(String nonce) {
        super(nonce);
    }
}
