/*
 * Gson maps the "proposition" key onto an OrderProposition, exposed through the getter; it is null
 * when the key is absent.
 */
package com.jalmevel.android.network.entities.responses.order.proposition;

import com.google.gson.annotations.SerializedName;
import com.jalmevel.android.objecttypes.orders.OrderProposition;

public class ApiOrderPropositionResponse {

    @SerializedName("proposition")
    private OrderProposition orderProposition;

    public OrderProposition getOrderProposition() {
        return orderProposition;
    }

}
