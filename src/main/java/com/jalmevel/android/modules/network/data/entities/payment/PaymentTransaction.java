/*
 * Holds one payment transaction as read from JSON by Gson, which fills each field from its
 * SerializedName key. The getters only read the fields. Any key missing from the JSON leaves its
 * field null.
 */
package com.jalmevel.android.modules.network.data.entities.payment;

import com.google.gson.annotations.SerializedName;

public class PaymentTransaction {
    /**
     * Boxed, so a missing amount stays null rather than becoming 0.
     */
    @SerializedName("amount")
    Double amount;

    @SerializedName("appliedCredits")
    Integer appliedCredits;

    @SerializedName("bundleId")
    String bundleId;

    @SerializedName("currency")
    String currency;

    @SerializedName("paymentId")
    String paymentId;

    @SerializedName("paymentMethodId")
    String paymentMethodId;

    @SerializedName("paymentTransactionId")
    String paymentTransactionId;

    @SerializedName("isFirstTransaction")
    Boolean isFirstTransaction;

    public Double getAmount() {
        return amount;
    }

    public Integer getAppliedCredits() {
        return appliedCredits;
    }

    public String getBundleId() {
        return bundleId;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getPaymentMethodId() {
        return paymentMethodId;
    }

    public String getPaymentTransactionId() {
        return paymentTransactionId;
    }

    public Boolean isFirstTransaction() {
        // A missing or null flag counts as false; checking for null first avoids a
        // NullPointerException when unboxing.
        return isFirstTransaction != null && isFirstTransaction;
    }
}
