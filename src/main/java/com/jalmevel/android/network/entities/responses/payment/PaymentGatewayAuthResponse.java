package com.jalmevel.android.network.entities.responses.payment;

import com.google.gson.annotations.SerializedName;

/**
 * Used to get the payment authentication token from the server
 */
public class PaymentGatewayAuthResponse {
    /**
     * Null if the server omits "paymentGatewayToken", so check it before passing it on.
     */
    @SerializedName("paymentGatewayToken")
    String paymentGatewayToken;

    public String getPaymentGatewayToken() {
        return paymentGatewayToken;
    }
}
