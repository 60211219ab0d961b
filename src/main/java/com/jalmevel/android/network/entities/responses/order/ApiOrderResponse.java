/*
 * Parses a server reply that carries both an order body under "order" and the user's subscription
 * under "subscription"; either is null when its key is absent.
 */
package com.jalmevel.android.network.entities.responses.order;

import com.google.gson.annotations.SerializedName;
import com.jalmevel.android.network.entities.requests.order.ApiOrderBody;
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription;

public class ApiOrderResponse {

    @SerializedName("order")
    private ApiOrderBody order;

    @SerializedName("subscription")
    private UserSubscription subscription;

    public ApiOrderBody getOrder() {
        return order;
    }

    public UserSubscription getSubscription() {
        return subscription;
    }

}
