// Stand-in for Braintree's v2 PayPalRequest (braintree; see BraintreeFragment).
package com.braintreepayments.api.models;

/**
 * Stored only; Braintree sends these to PayPal.
 */
public class PayPalRequest {
    private final String amount;
    private String currencyCode;

    public PayPalRequest() {
        this(null);
    }

    public PayPalRequest(String amount) {
        this.amount = amount;
    }

    public PayPalRequest currencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
        return this;
    }
}
