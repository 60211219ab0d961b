/*
 * Builds ProductRepository objects from eight providers: four database DAOs (orders, products,
 * product options, shipment methods) and four preference stores. create() wraps the providers in a
 * factory. get() pulls one value from each provider and passes them to newInstance(), which calls
 * the ProductRepository constructor directly. The empty @ScopeMetadata records no scope, and the
 * factory keeps no instance, so each get() returns a new repository.
 */
package com.jalmevel.android.repositories.legacy;

import com.jalmevel.android.modules.database.daos.OrdersDao;
import com.jalmevel.android.modules.database.daos.ProductOptionsDao;
import com.jalmevel.android.modules.database.daos.ProductsDao;
import com.jalmevel.android.modules.database.daos.ShipmentMethodsDao;
import com.jalmevel.android.prefs.GreetingCardPrefs;
import com.jalmevel.android.prefs.PhotoFramePrefs;
import com.jalmevel.android.prefs.PostcardPrefs;
import com.jalmevel.android.prefs.ProductPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductRepository_Factory implements Factory<ProductRepository> {
    /**
     * Each provider is set once in the constructor and only read in get(). None is checked for
     * null, so a null provider fails with a NullPointerException on the first get(), not at
     * construction.
     */
    private final Provider<OrdersDao> ordersDaoProvider;

    private final Provider<PhotoFramePrefs> photoFramePrefsProvider;

    private final Provider<ProductPrefs> productPrefsProvider;

    private final Provider<PostcardPrefs> postcardPrefsProvider;

    private final Provider<GreetingCardPrefs> greetingCardPrefsProvider;

    private final Provider<ProductsDao> productsDaoProvider;

    private final Provider<ProductOptionsDao> productOptionsDaoProvider;

    private final Provider<ShipmentMethodsDao> shipmentMethodsDaoProvider;

    /**
     * Parameter order here matches create(), newInstance() and the ProductRepository constructor.
     * Because all eight types differ, an order that drifts out of step fails to compile instead of
     * silently swapping values.
     */
    public ProductRepository_Factory(Provider<OrdersDao> ordersDaoProvider, Provider<PhotoFramePrefs> photoFramePrefsProvider,
                                     Provider<ProductPrefs> productPrefsProvider, Provider<PostcardPrefs> postcardPrefsProvider,
                                     Provider<GreetingCardPrefs> greetingCardPrefsProvider, Provider<ProductsDao> productsDaoProvider,
                                     Provider<ProductOptionsDao> productOptionsDaoProvider, Provider<ShipmentMethodsDao> shipmentMethodsDaoProvider) {
        this.ordersDaoProvider = ordersDaoProvider;
        this.photoFramePrefsProvider = photoFramePrefsProvider;
        this.productPrefsProvider = productPrefsProvider;
        this.postcardPrefsProvider = postcardPrefsProvider;
        this.greetingCardPrefsProvider = greetingCardPrefsProvider;
        this.productsDaoProvider = productsDaoProvider;
        this.productOptionsDaoProvider = productOptionsDaoProvider;
        this.shipmentMethodsDaoProvider = shipmentMethodsDaoProvider;
    }

    @Override
    public ProductRepository get() {
        // Java evaluates arguments left to right, so the providers are queried in field order,
        // orders DAO first and shipment methods DAO last. If one throws, the later ones are not
        // queried and no repository is built.
        return newInstance(ordersDaoProvider.get(), photoFramePrefsProvider.get(), productPrefsProvider.get(), postcardPrefsProvider.get(), greetingCardPrefsProvider.get(), productsDaoProvider.get(), productOptionsDaoProvider.get(), shipmentMethodsDaoProvider.get());
    }

    public static ProductRepository_Factory create(Provider<OrdersDao> ordersDaoProvider, Provider<PhotoFramePrefs> photoFramePrefsProvider,
                                                   Provider<ProductPrefs> productPrefsProvider, Provider<PostcardPrefs> postcardPrefsProvider,
                                                   Provider<GreetingCardPrefs> greetingCardPrefsProvider, Provider<ProductsDao> productsDaoProvider,
                                                   Provider<ProductOptionsDao> productOptionsDaoProvider, Provider<ShipmentMethodsDao> shipmentMethodsDaoProvider) {
        // Only stores the providers; nothing is resolved until get() runs.
        return new ProductRepository_Factory(ordersDaoProvider, photoFramePrefsProvider, productPrefsProvider, postcardPrefsProvider, greetingCardPrefsProvider, productsDaoProvider, productOptionsDaoProvider, shipmentMethodsDaoProvider);
    }

    public static ProductRepository newInstance(OrdersDao ordersDao, PhotoFramePrefs photoFramePrefs, ProductPrefs productPrefs,
                                                PostcardPrefs postcardPrefs, GreetingCardPrefs greetingCardPrefs,
                                                ProductsDao productsDao, ProductOptionsDao productOptionsDao,
                                                ShipmentMethodsDao shipmentMethodsDao) {
        // A change to ProductRepository's constructor signature must be mirrored here, in get()
        // and in both provider parameter lists.
        return new ProductRepository(ordersDao, photoFramePrefs, productPrefs, postcardPrefs, greetingCardPrefs, productsDao, productOptionsDao, shipmentMethodsDao);
    }
}
