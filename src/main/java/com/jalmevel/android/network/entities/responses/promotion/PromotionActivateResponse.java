/*
 * Reads a single Promotion from the reply's "promotion" key; it is null when that key is absent.
 */
package com.jalmevel.android.network.entities.responses.promotion;

import com.google.gson.annotations.SerializedName;
import com.jalmevel.android.objecttypes.promotions.Promotion;

public class PromotionActivateResponse {

    @SerializedName("promotion")
    private Promotion promotion;

    public Promotion getPromotion() {
        return promotion;
    }
}
