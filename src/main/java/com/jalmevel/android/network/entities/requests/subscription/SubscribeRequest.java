/*
 * Request body for subscribing. Each constructor chooses one of two payment shapes: a credit cost,
 * or a payment method ID with a monetary cost. Fields the chosen constructor does not set stay
 * null and are left out by Gson's default serialization. The primitive recurring flag is always
 * sent.
 */
package com.jalmevel.android.network.entities.requests.subscription;

import com.google.gson.annotations.SerializedName;

public class SubscribeRequest {

    @SerializedName("subscriptionId")
    private String subscriptionId;
    @SerializedName("creditCost")
    private Integer creditCost;
    @SerializedName("paymentMethodId")
    private String paymentMethodId;
    @SerializedName("monetarycost")
    private Integer monetarycost;
    @SerializedName("recurring")
    private boolean recurring;

    /**
     * Credit path, which leaves paymentMethodId and monetarycost null. The int is autoboxed into
     * the Integer field.
     */
    public SubscribeRequest(String subscriptionId, int creditCost, boolean recurring) {
        this.subscriptionId = subscriptionId;
        this.creditCost = creditCost;
        this.recurring = recurring;
    }

    /**
     * Monetary path, which leaves creditCost null. Note that its JSON key is the all-lowercase
     * "monetarycost".
     */
    public SubscribeRequest(String subscriptionId, String paymentMethodId, int monetarycost, boolean recurring) {
        this.subscriptionId = subscriptionId;
        this.paymentMethodId = paymentMethodId;
        this.monetarycost = monetarycost;
        this.recurring = recurring;
    }
}
