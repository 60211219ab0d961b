/*
 * Builds ProductRepositoryRefactored objects from a product HTTP client, product prefs and three
 * DAOs for products, product options and shipment methods. create() wraps the five providers, and
 * get() resolves every one of them on each call and passes the values to newInstance, which calls
 * the repository constructor. Singleton scope is recorded only as metadata, so the factory itself
 * returns a new repository from every get().
 */
package com.jalmevel.android.repositories;

import com.jalmevel.android.modules.database.daos.ProductOptionsDao;
import com.jalmevel.android.modules.database.daos.ProductsDao;
import com.jalmevel.android.modules.database.daos.ShipmentMethodsDao;
import com.jalmevel.android.modules.network.http.ProductHttp;
import com.jalmevel.android.prefs.ProductPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductRepositoryRefactored_Factory implements Factory<ProductRepositoryRefactored> {
  private final Provider<ProductHttp> productHttpProvider;

  private final Provider<ProductPrefs> productPrefsProvider;

  private final Provider<ProductsDao> productsDaoProvider;

  private final Provider<ProductOptionsDao> productOptionsDaoProvider;

  private final Provider<ShipmentMethodsDao> shipmentMethodsDaoProvider;

  // Only stores the providers and resolves nothing here. A dependency that fails to build
  // therefore surfaces on the first get(), not when the factory is constructed.
  public ProductRepositoryRefactored_Factory(Provider<ProductHttp> productHttpProvider,
      Provider<ProductPrefs> productPrefsProvider,
      Provider<ProductsDao> productsDaoProvider,
      Provider<ProductOptionsDao> productOptionsDaoProvider,
      Provider<ShipmentMethodsDao> shipmentMethodsDaoProvider) {
    this.productHttpProvider = productHttpProvider;
    this.productPrefsProvider = productPrefsProvider;
    this.productsDaoProvider = productsDaoProvider;
    this.productOptionsDaoProvider = productOptionsDaoProvider;
    this.shipmentMethodsDaoProvider = shipmentMethodsDaoProvider;
  }

  @Override
  public ProductRepositoryRefactored get() {
    // Resolution runs left to right, with the HTTP client first and the shipment-methods DAO last.
    // An exception from one provider leaves the later ones uncalled.
    return newInstance(productHttpProvider.get(), productPrefsProvider.get(), productsDaoProvider.get(), productOptionsDaoProvider.get(), shipmentMethodsDaoProvider.get());
  }

  public static ProductRepositoryRefactored_Factory create(
      Provider<ProductHttp> productHttpProvider, Provider<ProductPrefs> productPrefsProvider,
      Provider<ProductsDao> productsDaoProvider,
      Provider<ProductOptionsDao> productOptionsDaoProvider,
      Provider<ShipmentMethodsDao> shipmentMethodsDaoProvider) {
    return new ProductRepositoryRefactored_Factory(productHttpProvider, productPrefsProvider, productsDaoProvider, productOptionsDaoProvider, shipmentMethodsDaoProvider);
  }

  // Takes ready values for callers that bypass providers, with its parameter order matching the
  // repository constructor.
  public static ProductRepositoryRefactored newInstance(ProductHttp productHttp,
      ProductPrefs productPrefs, ProductsDao productsDao, ProductOptionsDao productOptionsDao,
      ShipmentMethodsDao shipmentMethodsDao) {
    return new ProductRepositoryRefactored(productHttp, productPrefs, productsDao, productOptionsDao, shipmentMethodsDao);
  }
}
