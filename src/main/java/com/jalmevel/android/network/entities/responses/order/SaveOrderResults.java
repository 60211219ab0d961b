/*
 * Collects the outcome of saving an order: the order's server id, a shipment id and serial number
 * for each shipment, and the credit cost. Values are set only through the constructors, and
 * neither class has setters.
 */
package com.jalmevel.android.network.entities.responses.order;

import java.util.List;

public class SaveOrderResults {

    private String serverUuid;

    private List<ShipmentDetails> shipmentDetails;

    private int orderCreditCost;

    public SaveOrderResults(String serverUuid, List<ShipmentDetails> shipmentDetails, int orderCreditCost) {
        this.serverUuid = serverUuid;
        // The list reference is stored as given, so later changes made by the caller show through
        // the getter.
        this.shipmentDetails = shipmentDetails;
        this.orderCreditCost = orderCreditCost;
    }

    public int getOrderCreditCost() {
        return orderCreditCost;
    }

    public String getServerUuid() {
        return serverUuid;
    }

    public List<ShipmentDetails> getShipmentDetails() {
        return shipmentDetails;
    }

    public static class ShipmentDetails {
        private String shipmentUuid;
        private long serialId;

        public ShipmentDetails(String shipmentUuid, long serialId) {
            this.shipmentUuid = shipmentUuid;
            this.serialId = serialId;
        }

        public long getSerialId() {
            return serialId;
        }

        public String getShipmentUuid() {
            return shipmentUuid;
        }
    }
}
