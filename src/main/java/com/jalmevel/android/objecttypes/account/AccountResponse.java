/*
 * Gson-mapped response body for account calls: each field is filled from the JSON key in its
 * SerializedName annotation and read back through plain getters. The fields are protected so that
 * EmailAccountResponse and SocialAccountResponse inherit the shared status, user, billing, price
 * and error data and add only their own "social" entry.
 */
package com.jalmevel.android.objecttypes.account;

import com.google.gson.annotations.SerializedName;
import com.jalmevel.android.objecttypes.TNBillingDetails;
import com.jalmevel.android.objecttypes.TNUser;
import com.jalmevel.android.objecttypes.homescreen.ProductPrices;

public class AccountResponse {

    @SerializedName("status")   protected String status;
    @SerializedName("user")     protected TNUser user;
    @SerializedName("billing_details")     protected TNBillingDetails billingDetails;
    @SerializedName("product_prices")    protected ProductPrices productPrices;
    /**
     * An Integer rather than an int, so a response without "error_id" leaves this null instead of
     * 0.
     */
    @SerializedName("error_id")  protected Integer errorId;
    @SerializedName("error_message")      protected String errorMessage;
    @SerializedName("error_code")      protected String errorCode;

    public String getStatus() {
        return status;
    }

    public TNUser getUser() {
        return user;
    }

    public TNBillingDetails getBillingDetails() {
        return billingDetails;
    }

    public ProductPrices getProductPrices() {
        return productPrices;
    }

    public Integer getErrorId() {
        return errorId;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getErrorCode()
    {
        return errorCode;
    }
}
