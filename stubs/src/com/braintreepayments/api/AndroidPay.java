// Stand-in for Braintree's v2 Android Pay support (braintree; see BraintreeFragment). Braintree's
// configuration cannot be fetched, so the tokenization parameters name only the Braintree gateway and
// the card networks are those Braintree accepts for Android Pay (Play services' CardNetwork values:
// AMEX 1, DISCOVER 2, MASTERCARD 4, VISA 5). tokenize answers with an Android Pay card nonce when a test
// set the payment to paid, else with a cancel. Answers arrive on the main thread.
package com.braintreepayments.api;

import android.os.Handler;
import android.os.Looper;

import com.braintreepayments.api.interfaces.TokenizationParametersListener;
import com.braintreepayments.api.models.AndroidPayCardNonce;
import com.google.android.gms.wallet.FullWallet;
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters;

import java.util.Arrays;
import java.util.UUID;

public class AndroidPay {
    static final int REQUEST_CODE = 13593;
    private static final int TOKENIZATION_TYPE_PAYMENT_GATEWAY = 1;

    public static void getTokenizationParameters(BraintreeFragment fragment, TokenizationParametersListener listener) {
        PaymentMethodTokenizationParameters parameters = PaymentMethodTokenizationParameters.newBuilder()
                .setPaymentMethodTokenizationType(TOKENIZATION_TYPE_PAYMENT_GATEWAY)
                .addParameter("gateway", "braintree")
                .build();
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(parameters, Arrays.asList(1, 2, 4, 5)));
    }

    public static void tokenize(BraintreeFragment fragment, FullWallet wallet) {
        fragment.answer(REQUEST_CODE, () -> new AndroidPayCardNonce("androidpay-" + UUID.randomUUID()));
    }
}
