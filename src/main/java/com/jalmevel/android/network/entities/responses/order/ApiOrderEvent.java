/*
 * One order event from the server: an event name, the order body, the order's server id under the
 * "orderId" key and the event time.
 */
package com.jalmevel.android.network.entities.responses.order;

import com.google.gson.annotations.SerializedName;
import com.jalmevel.android.network.entities.requests.order.ApiOrderBody;

public class ApiOrderEvent {

    @SerializedName("event")
    private String event;

    @SerializedName("order")
    private ApiOrderBody order;

    @SerializedName("orderId")
    private String serverUuid;

    @SerializedName("eventTime")
    private long timestamp;

    public String getEvent() {
        return event;
    }

    public ApiOrderBody getOrder() {
        return order;
    }

    public String getServerUuid() {
        return serverUuid;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Lets the order body be replaced after parsing, while the other fields keep the values Gson
     * set.
     */
    public void setOrder(ApiOrderBody order) {
        this.order = order;
    }
}
