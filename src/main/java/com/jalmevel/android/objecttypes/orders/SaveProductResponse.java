/*
 * Gson model for the reply to saving a product: a status, an order number, and an error message
 * with its numeric id.
 */
package com.jalmevel.android.objecttypes.orders;

import com.google.gson.annotations.SerializedName;

public class SaveProductResponse {

    @SerializedName("status")
    String status;

    @SerializedName("order_number")
    String orderNumber;

    @SerializedName("error_message")
    String errorMessage;

    /**
     * A primitive int, so an absent "error_id" reads as 0.
     */
    @SerializedName("error_id")
    int errorId;

    public String getStatus() {
        return status;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getErrorId() {
        return errorId;
    }
}
