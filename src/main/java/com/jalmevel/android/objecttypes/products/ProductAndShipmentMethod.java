/*
 * Fixed pairing of a product with a shipment method, exposed as public final fields so both travel
 * together as one value.
 */
package com.jalmevel.android.objecttypes.products;

import com.jalmevel.android.objecttypes.products.info.Product;

public class ProductAndShipmentMethod {

    public final Product product;
    public final ShipmentMethod shipment;

    public ProductAndShipmentMethod(Product product, ShipmentMethod shipment) {
        this.product = product;
        this.shipment = shipment;
    }
}
