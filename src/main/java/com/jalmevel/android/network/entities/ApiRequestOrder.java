/*
 * Extracts the map text, map image name and coordinates of an order for the request body. Only
 * "PC" orders fill these fields; every other order leaves them all null.
 */
package com.jalmevel.android.network.entities;

import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.products.Order;

/**
 * Api representation of an Order. Holds map and location information of a postcard order.
 */
public class ApiRequestOrder {
    private String mapInfo = null;
    private String mapImageName = null;
    private String latitude = null;
    private String longitude = null;

    public ApiRequestOrder(Order order) {
        if (order.getProductType().equals("PC")) {
            // The first product is cast to TNCard, so another type in that position throws
            // ClassCastException.
            TNCard card = (TNCard) order.getProducts().get(0);
            this.mapInfo = card.mapInfo;
            this.mapImageName = card.mapName;
            // "999" marks a missing location
            if (card.location == null || card.location.length != 2 || card.location[0] == 0 || card.location[1] == 0) {
                this.latitude = "999";
                this.longitude = "999";
            } else {
                this.latitude = String.valueOf(card.location[0]);
                this.longitude = String.valueOf(card.location[1]);
            }
        }
    }

    public String getMapInfo() {
        return mapInfo;
    }

    public String getMapImageName() {
        return mapImageName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
