/*
 * Read-only form of a JSON payment reply. Gson fills it, binding each field to the key in its
 * @SerializedName. There are no setters, and the implicit no-argument constructor lets Gson create
 * instances.
 */
package com.jalmevel.android.objecttypes.payments;

import com.google.gson.annotations.SerializedName;
import com.jalmevel.android.objecttypes.TNBillingDetails;
import com.jalmevel.android.objecttypes.TNUser;

public class PaymentResponse {

    @SerializedName("billing_details")
    private TNBillingDetails billingDetails;

    @SerializedName("bt_token")
    private String braintreeToken;

    /**
     * Gson leaves the two int fields at 0 when their keys are absent, so an error value of 0
     * cannot be told apart from a missing one.
     */
    @SerializedName("error_code")
    private int errorCode;

    @SerializedName("error_id")
    private int errorId;

    @SerializedName("error_message")
    private String errorMessage;

    /**
     * This key is matched exactly as written, in camel case, unlike the snake-case keys around it.
     */
    @SerializedName("securityToken")
    private String securityToken;

    @SerializedName("status")
    private String status;

    @SerializedName("token")
    private String token;

    @SerializedName("user")
    private TNUser user;

    /**
     * The flag reads false whenever the key is absent from the JSON.
     */
    @SerializedName("first_payment")
    private boolean isFirstPurchase;

    public TNBillingDetails getBillingDetails() {
        return billingDetails;
    }

    public String getBraintreeToken() {
        return braintreeToken;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getErrorId() {
        return errorId;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public TNUser getUser() {
        return user;
    }

    public boolean isFirstPurchase() {
        return isFirstPurchase;
    }
}
