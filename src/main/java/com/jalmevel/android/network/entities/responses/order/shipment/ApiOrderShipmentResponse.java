/*
 * Holds a single shipment parsed from the "shipment" key of the server reply, returned unchanged
 * by the getter.
 */
package com.jalmevel.android.network.entities.responses.order.shipment;

import com.google.gson.annotations.SerializedName;
import com.jalmevel.android.network.entities.requests.order.ApiOrderShipment;

public class ApiOrderShipmentResponse {
    @SerializedName("shipment")
    ApiOrderShipment shipment;

    public ApiOrderShipment getShipment() {
        return shipment;
    }
}
