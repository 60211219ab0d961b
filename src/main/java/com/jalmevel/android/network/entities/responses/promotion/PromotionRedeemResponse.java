/*
 * Parses a reply holding a promotion plus, under "result", a nested order response whose own order
 * and subscription fields are read through getResult.
 */
package com.jalmevel.android.network.entities.responses.promotion;

import com.google.gson.annotations.SerializedName;
import com.jalmevel.android.network.entities.responses.order.ApiOrderResponse;
import com.jalmevel.android.objecttypes.promotions.Promotion;

public class PromotionRedeemResponse {

    @SerializedName("promotion")
    private Promotion promotion;

    @SerializedName("result")
    private ApiOrderResponse result;

    public Promotion getPromotion() {
        return promotion;
    }

    public ApiOrderResponse getResult() {
        return result;
    }

}
