// Stand-in for Braintree's v2 Google Pay requests (braintree; see BraintreeFragment): answered with a
// Google Pay card nonce when a test set the payment to paid, else with a cancel.
package com.braintreepayments.api;

import com.braintreepayments.api.models.GooglePaymentCardNonce;
import com.braintreepayments.api.models.GooglePaymentRequest;
import com.google.android.gms.wallet.PaymentData;

import java.util.UUID;

public class GooglePayment {
    static final int REQUEST_CODE = 13593;

    public static void requestPayment(BraintreeFragment fragment, GooglePaymentRequest request) {
        fragment.answer(REQUEST_CODE, () -> new GooglePaymentCardNonce("google-pay-" + UUID.randomUUID()));
    }

    public static void tokenize(BraintreeFragment fragment, PaymentData paymentData) {
        fragment.answer(REQUEST_CODE, () -> new GooglePaymentCardNonce("google-pay-" + UUID.randomUUID()));
    }
}
