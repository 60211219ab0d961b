/*
 * Builds the delete for a ShipmentMethod, matching rows in shipment_methods by the pair of
 * shipment uuid and product uuid rather than by the row's own uuid.
 */
package com.jalmevel.android.database.resolvers;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;
import com.jalmevel.android.objecttypes.products.ShipmentMethod;

public class ShipmentMethodDeleteResolver extends DefaultDeleteResolver<ShipmentMethod> {
    @NonNull
    @Override
    protected DeleteQuery mapToDeleteQuery(@NonNull ShipmentMethod shipmentMethod) {
        // Every row holding this shipment and product pair is removed, so a null in either value
        // would leave the other condition unmatched by "=?".
        return DeleteQuery.builder()
                .table("shipment_methods")
                .where("shipment_uuid=? AND product_uuid=?")
                .whereArgs(shipmentMethod.getShipmentUuid(), shipmentMethod.getProductUuid())
                .build();
    }
}
