/*
 * Saves and looks up products, product options and shipment methods through StorIO. Lookups are
 * live streams keyed by handle or uuid, and the "Once" variants take only the first emission. The
 * shipment lookup here falls back to ShipmentMethod.getDefault() when no row matches. Bundled
 * products can be removed with one delete query.
 */
package com.jalmevel.android.database.managers;

import com.jalmevel.android.database.LegacyStorIo;
import com.pushtorefresh.storio.sqlite.StorIOSQLite;

import com.pushtorefresh.storio.sqlite.operations.delete.DeleteResult;
import com.pushtorefresh.storio.sqlite.operations.put.PutResults;
import com.jalmevel.android.database.tables.ProductOptionsTable;
import com.jalmevel.android.database.tables.ProductsTable;
import com.jalmevel.android.database.tables.ShipmentMethodsTable;
import com.jalmevel.android.objecttypes.products.ShipmentMethod;
import com.jalmevel.android.objecttypes.products.info.Product;
import com.jalmevel.android.objecttypes.products.info.ProductOption;

import java.util.List;

import rx.Observable;

public class ProductDb extends BaseDb {

    /** Read and written through StorIO 1 (rx.Observable results). */
    private final StorIOSQLite database = LegacyStorIo.get();

    public Observable<PutResults<Product>> saveProducts(List<Product> products) {
        return database.put().objects(products).prepare().asRxObservable();
    }

    public Observable<PutResults<ProductOption>> saveProductOptions(List<ProductOption> options) {
        return database.put().objects(options).prepare().asRxObservable();
    }

    /**
     * StorIO keeps this stream open and emits again whenever the tables behind the query change.
     */
    public Observable<Product> getProductByHandleStream(String handle) {
        return database.get().object(Product.class)
                .withQuery(ProductsTable.getProductByHandleQuery(handle))
                .prepare().asRxObservable();
    }

    public Observable<Product> getProductByHandleOnce(String handle) {
        // Takes only the first emission of getProductByHandleStream and then completes, so later
        // changes to the product are not delivered.
        return getProductByHandleStream(handle).take(1);
    }

    /**
     * Same live lookup as getProductByHandleStream, but keyed on uuid.
     */
    public Observable<Product> getProductByUuidStream(String uuid) {
        return database.get().object(Product.class)
                .withQuery(ProductsTable.getProductByUuid(uuid))
                .prepare().asRxObservable();
    }

    public Observable<ProductOption> getProductOptionByHandleStream(String handle) {
        return database.get().object(ProductOption.class)
                .withQuery(ProductOptionsTable.getProductOptionByHandle(handle))
                .prepare().asRxObservable();
    }

    public Observable<ProductOption> getProductOptionByUuidStream(String optionUuid) {
        return database.get().object(ProductOption.class)
                .withQuery(ProductOptionsTable.getProductOptionByUuid(optionUuid))
                .prepare().asRxObservable();
    }

    public Observable<PutResults<ShipmentMethod>> saveShippingMethods(List<ShipmentMethod> methods) {
        return database.put().objects(methods).prepare().asRxObservable();
    }

    public Observable<ShipmentMethod> getShipmentMethodByProductAndHandleOnce(String productUuid, String shipmentHandle) {
        // fallback is built once, when this method is called rather than at subscription, and that
        // same instance is emitted if the first query result is null. Only the first result is
        // used, so a method stored afterwards is not picked up.
        ShipmentMethod fallback = ShipmentMethod.getDefault();
        return database.get().object(ShipmentMethod.class)
                .withQuery(ShipmentMethodsTable.getShipmentMethodByProductAndHandle(productUuid, shipmentHandle))
                .prepare().asRxObservable()
                .take(1)
                .map(sm -> sm != null ? sm : fallback);
    }

    public Observable<DeleteResult> removeBundledProducts() {
        // The emitted DeleteResult reports how many rows ProductsTable's bundled-products query
        // removed.
        return database.delete().byQuery(ProductsTable.getDeleteBundledProductsQuery()).prepare().asRxObservable();
    }
}
