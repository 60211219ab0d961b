package com.jalmevel.android.network.entities.responses.payment;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Used to parse a list of payment gateways from the server
 */
public class PaymentGatewaysResponse {

    @SerializedName("paymentGateways")
    ArrayList<PaymentGateway> paymentGateways;

    /**
     * Non-static inner class, so each instance holds a reference to an enclosing
     * PaymentGatewaysResponse.
     */
    public class PaymentGateway{
        @SerializedName("paymentGatewayId")
        String paymentGatewayId;

        @SerializedName("paymentProvider")
        String paymentProvider;
    }
}
