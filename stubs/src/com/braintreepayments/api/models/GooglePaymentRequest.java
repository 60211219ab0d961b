// Stand-in for Braintree's v2 GooglePaymentRequest (braintree; see BraintreeFragment).
package com.braintreepayments.api.models;

import com.google.android.gms.wallet.TransactionInfo;

/**
 * Settings are stored only, unlike Braintree, which passes them to Google Pay.
 */
public class GooglePaymentRequest {
    private TransactionInfo transactionInfo;
    private boolean billingAddressRequired;
    private String googleMerchantId;

    public GooglePaymentRequest transactionInfo(TransactionInfo transactionInfo) {
        this.transactionInfo = transactionInfo;
        return this;
    }

    public GooglePaymentRequest billingAddressRequired(boolean required) {
        this.billingAddressRequired = required;
        return this;
    }

    public GooglePaymentRequest googleMerchantId(String merchantId) {
        this.googleMerchantId = merchantId;
        return this;
    }
}
