/*
 * Wraps the transaction object found under the JSON key "paymentTransaction"; the getter returns
 * null when that key is absent.
 */
package com.jalmevel.android.network.entities.responses.payment;

import com.google.gson.annotations.SerializedName;
import com.jalmevel.android.modules.network.data.entities.payment.PaymentTransaction;

public class PaymentTransactionResponse {

    @SerializedName("paymentTransaction")
    PaymentTransaction transaction;

    public PaymentTransaction getTransaction() {
        return transaction;
    }

}
