/*
 * Deserialized stock reply: a status string plus a map from string keys to integer counts.
 */
package com.jalmevel.android.network.entities.responses;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class GetStockResponse {
    @SerializedName("status")
    private String status;
    /**
     * Null if the reply has no "stocks" key. The key strings are used as sent.
     */
    @SerializedName("stocks")
    private Map<String, Integer> stocks;

    public String getStatus() {
        return status;
    }

    public Map<String, Integer> getStocks() {
        return stocks;
    }
}
