// Stand-in for Braintree's v2 PayPal requests (braintree; see BraintreeFragment): answered with a PayPal
// account nonce when a test set the payment to paid, else with a cancel.
package com.braintreepayments.api;

import com.braintreepayments.api.models.PayPalAccountNonce;
import com.braintreepayments.api.models.PayPalRequest;

import java.util.UUID;

public class PayPal {
    static final int REQUEST_CODE = 13591;

    public static void requestOneTimePayment(BraintreeFragment fragment, PayPalRequest request) {
        fragment.answer(REQUEST_CODE, () -> new PayPalAccountNonce("paypal-" + UUID.randomUUID()));
    }

    public static void requestBillingAgreement(BraintreeFragment fragment, PayPalRequest request) {
        fragment.answer(REQUEST_CODE, () -> new PayPalAccountNonce("paypal-" + UUID.randomUUID()));
    }
}
