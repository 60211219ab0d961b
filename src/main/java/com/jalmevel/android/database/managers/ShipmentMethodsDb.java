/*
 * Looks up a product's shipment method by handle through StorIO, either blocking for the "DEFAULT"
 * handle or as an Observable for any handle.
 */
package com.jalmevel.android.database.managers;

import com.jalmevel.android.database.LegacyStorIo;
import com.pushtorefresh.storio.sqlite.StorIOSQLite;

import com.jalmevel.android.database.tables.ShipmentMethodsTable;
import com.jalmevel.android.objecttypes.products.ShipmentMethod;

import rx.Observable;

public class ShipmentMethodsDb extends BaseDb {

    /** Read and written through StorIO 1 (rx.Observable results). */
    private final StorIOSQLite database = LegacyStorIo.get();
    /**
     * Runs the query on the calling thread and returns its result directly, so it blocks until the
     * database answers.
     */
    public ShipmentMethod getDefaultShipmentMethod(String productUuid) {
        return getShipmentMethod(productUuid, "DEFAULT");
    }

    private ShipmentMethod getShipmentMethod(String productUuid, String shipmentMethodHandle) {
        return database.get().object(ShipmentMethod.class)
                .withQuery(ShipmentMethodsTable.getShipmentMethodByProductAndHandle(productUuid, shipmentMethodHandle))
                .prepare().executeAsBlocking();
    }

    /**
     * Takes the handle before the product uuid, the reverse of the argument order in the table
     * query.
     */
    public Observable<ShipmentMethod> getShipmentMethodByHandleForProduct(String shipmentMethodHandle, String productUuid) {
        return database.get().object(ShipmentMethod.class)
                .withQuery(ShipmentMethodsTable.getShipmentMethodByProductAndHandle(productUuid, shipmentMethodHandle))
                .prepare().asRxObservable();
    }
}
