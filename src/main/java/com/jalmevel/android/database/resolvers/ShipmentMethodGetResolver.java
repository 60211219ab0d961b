package com.jalmevel.android.database.resolvers;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;
import com.jalmevel.android.objecttypes.products.ShipmentMethod;

/**
 * Reads rows written by ShipmentMethodPutResolver. The uuid read here is the one stored on first
 * insert, which that resolver may have generated.
 */
public class ShipmentMethodGetResolver extends DefaultGetResolver<ShipmentMethod> {
    @NonNull
    @Override
    public ShipmentMethod mapFromCursor(@NonNull Cursor cursor) {
        return ShipmentMethod.newBuilder().uuid(cursor.getString(cursor.getColumnIndex("uuid")))
                .shipmentUuid(cursor.getString(cursor.getColumnIndex("shipment_uuid")))
                .productUuid(cursor.getString(cursor.getColumnIndex("product_uuid")))
                .handle(cursor.getString(cursor.getColumnIndex("handle")))
                .credits(cursor.getInt(cursor.getColumnIndex("credits")))
                .build();
    }
}
