/*
 * Turns one row of shipment_methods into a mutable ShipmentMethod by calling its setters column by
 * column, mirroring the columns that ShipmentMethodPutResolver writes.
 */
package com.jalmevel.android.database.resolvers;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;
import com.jalmevel.android.objecttypes.products.ShipmentMethod;

public class ShipmentMethodGetResolver extends DefaultGetResolver<ShipmentMethod> {
    @NonNull
    @Override
    public ShipmentMethod mapFromCursor(@NonNull Cursor cursor) {
        ShipmentMethod shipmentMethod = new ShipmentMethod();
        shipmentMethod.setUuid(cursor.getString(cursor.getColumnIndex("uuid")));
        shipmentMethod.setShipmentUuid(cursor.getString(cursor.getColumnIndex("shipment_uuid")));
        shipmentMethod.setProductUuid(cursor.getString(cursor.getColumnIndex("product_uuid")));
        // The table stores the method type handle in a column named plain handle, which is also
        // half of the key the put resolver matches on.
        shipmentMethod.setShipmentMethodTypeHandle(cursor.getString(cursor.getColumnIndex("handle")));
        shipmentMethod.setCredits(cursor.getInt(cursor.getColumnIndex("credits")));
        return shipmentMethod;
    }
}
