/*
 * Response entry for one payment transaction, filled by Gson from the JSON keys named in its
 * @SerializedName annotations. The fields are public and stay null when a key is absent. Each
 * getter returns its field unchanged except isFirstTransaction(), which turns a missing value into
 * false.
 */
package com.jalmevel.android.network.entities.server_objects.payment;

import com.google.gson.annotations.SerializedName;

/**
 * payment transaction data entry
 */
public class PaymentTransaction {

    @SerializedName("paymentMethodId")
    public String paymentMethodId;

    @SerializedName("paymentTransactionId")
    public String paymentTransactionId;

    @SerializedName("paymentId")
    public String paymentId;

    @SerializedName("currency")
    public String currency;

    @SerializedName("amount")
    public Double amount;

    @SerializedName("appliedCredits")
    public Integer appliedCredits;

    @SerializedName("isFirstTransaction")
    public Boolean isFirstTransaction;

    @SerializedName("bundleId")
    public String bundleId;

    /** Returns amount */
    public Double getAmount() {
        return amount;
    }

    /** Returns applied credits */
    public Integer getAppliedCredits() {
        return appliedCredits;
    }

    public String getBundleId() {
        return bundleId;
    }

    /** Returns currency */
    public String getCurrency() {
        return currency;
    }

    /** Returns payment id */
    public String getPaymentId() {
        return paymentId;
    }

    /** Returns payment method id */
    public String getPaymentMethodId() {
        return paymentMethodId;
    }

    /** true if this PaymentTransaction is the first one */
    public Boolean isFirstTransaction() {
        // Unboxing a null Boolean would throw a NullPointerException, so the null check runs
        // first; null and false both give false, and only a stored true gives true.
        return isFirstTransaction != null && isFirstTransaction;
    }
}
