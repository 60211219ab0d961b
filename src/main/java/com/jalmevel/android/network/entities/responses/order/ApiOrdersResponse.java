/*
 * Wraps the "orders" array of order bodies.
 */
package com.jalmevel.android.network.entities.responses.order;

import com.google.gson.annotations.SerializedName;
import com.jalmevel.android.network.entities.requests.order.ApiOrderBody;

import java.util.ArrayList;
import java.util.List;

public class ApiOrdersResponse {

    /**
     * Starts empty, so a reply lacking "orders" gives an empty list, not null.
     */
    @SerializedName("orders")
    private List<ApiOrderBody> orders = new ArrayList<>();

    public List<ApiOrderBody> getOrders() {
        return orders;
    }
}
