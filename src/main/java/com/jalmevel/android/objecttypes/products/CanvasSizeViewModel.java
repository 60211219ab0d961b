/*
 * Holds a list position with a product and shipment method, and totals their credit costs.
 */
package com.jalmevel.android.objecttypes.products;

import com.jalmevel.android.objecttypes.products.info.Product;

public class CanvasSizeViewModel {

    private final Integer position;
    private final Product product;
    private final ShipmentMethod shipmentMethod;

    public CanvasSizeViewModel(Integer position, Product product, ShipmentMethod shipmentMethod) {
        this.position = position;
        this.product = product;
        this.shipmentMethod = shipmentMethod;
    }

    public Integer getPosition() {
        return position;
    }

    /**
     * A null product gives 0 whatever the shipment; a null shipment adds 0, so 2 shipment credits
     * plus a 5-credit product gives 7.
     */
    public int getCreditCost() {
        return product == null ? 0 : (shipmentMethod == null ? 0 : shipmentMethod.getCredits()) + product.getCreditCost();
    }
}
