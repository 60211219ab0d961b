/*
 * Gson request body that sends a promotion code under the key "code".
 */
package com.jalmevel.android.network.entities.requests.promotion;

import com.google.gson.annotations.SerializedName;

public class PromotionActivateRequest {
    @SerializedName("code")
    private String code;

    public PromotionActivateRequest(String codeValue) {
        this.code = codeValue;
    }
}
