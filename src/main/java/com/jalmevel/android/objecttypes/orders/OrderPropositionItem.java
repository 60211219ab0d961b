/*
 * Gson maps the JSON keys title, messageDescriptionKey, messagePriceKey, productImage and
 * productId onto these public string fields; a missing key leaves its field null.
 */
package com.jalmevel.android.objecttypes.orders;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderPropositionItem implements Serializable {
    @SerializedName("title")
    public String title;
    @SerializedName("messageDescriptionKey")
    public String messageDescriptionKey;
    @SerializedName("messagePriceKey")
    public String messagePriceKey;
    @SerializedName("productImage")
    public String productImage;
    @SerializedName("productId")
    public String productId;
}
