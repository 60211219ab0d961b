package com.jalmevel.android.objecttypes.homescreen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * This is the top level object sent from the API with the following structure.
 * {
 *      "status": "ok",
 *      "prices": {}
 *      "default": float
 * }
 *
 */
public class ProductPrices implements Serializable {
    @SerializedName("status")
    String status;
    /**
     * Java serialization of this object also needs ProductPriceList to be Serializable, unless
     * list is null.
     */
    @SerializedName("prices")
    ProductPriceList list;
    /**
     * Primitive float, so a missing default reads as 0.
     */
    @SerializedName("default")
    float defaultPrice;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ProductPriceList getList() {
        return list;
    }

    public void setList(ProductPriceList list) {
        this.list = list;
    }

    public float getDefaultPrice() {
        return defaultPrice;
    }

    public void setDefaultPrice(float defaultPrice) {
        this.defaultPrice = defaultPrice;
    }
}
