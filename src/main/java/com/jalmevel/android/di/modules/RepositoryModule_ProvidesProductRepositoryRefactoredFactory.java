/*
 * Supplies a ProductRepositoryRefactored assembled from ProductPrefs and three DAOs for products,
 * product options and shipment methods. get() draws one value from each of the four providers and
 * hands them, with the module, to the static provides method. That method calls
 * RepositoryModule.providesProductRepositoryRefactored and rejects a null result. Nothing is
 * cached, so the module method runs once per get() call.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.modules.database.daos.ProductOptionsDao;
import com.jalmevel.android.modules.database.daos.ProductsDao;
import com.jalmevel.android.modules.database.daos.ShipmentMethodsDao;
import com.jalmevel.android.prefs.ProductPrefs;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesProductRepositoryRefactoredFactory implements Factory<ProductRepositoryRefactored> {
  private final RepositoryModule module;

  private final Provider<ProductPrefs> productPrefsProvider;

  private final Provider<ProductsDao> productsDaoProvider;

  private final Provider<ProductOptionsDao> productOptionsDaoProvider;

  private final Provider<ShipmentMethodsDao> shipmentMethodsDaoProvider;

  /**
   * The providers arrive in this order: prefs, products DAO, product options DAO, shipment methods
   * DAO. All four types differ, so passing them in another order fails to compile instead of
   * swapping dependencies.
   */
  public RepositoryModule_ProvidesProductRepositoryRefactoredFactory(RepositoryModule module,
      Provider<ProductPrefs> productPrefsProvider, Provider<ProductsDao> productsDaoProvider,
      Provider<ProductOptionsDao> productOptionsDaoProvider,
      Provider<ShipmentMethodsDao> shipmentMethodsDaoProvider) {
    this.module = module;
    this.productPrefsProvider = productPrefsProvider;
    this.productsDaoProvider = productsDaoProvider;
    this.productOptionsDaoProvider = productOptionsDaoProvider;
    this.shipmentMethodsDaoProvider = shipmentMethodsDaoProvider;
  }

  @Override
  public ProductRepositoryRefactored get() {
    // Providers resolve left to right in field order, which matches the parameter order of the
    // module method.
    return providesProductRepositoryRefactored(module, productPrefsProvider.get(), productsDaoProvider.get(), productOptionsDaoProvider.get(), shipmentMethodsDaoProvider.get());
  }

  public static RepositoryModule_ProvidesProductRepositoryRefactoredFactory create(RepositoryModule module,
      Provider<ProductPrefs> productPrefsProvider, Provider<ProductsDao> productsDaoProvider,
      Provider<ProductOptionsDao> productOptionsDaoProvider,
      Provider<ShipmentMethodsDao> shipmentMethodsDaoProvider) {
    return new RepositoryModule_ProvidesProductRepositoryRefactoredFactory(module, productPrefsProvider, productsDaoProvider, productOptionsDaoProvider, shipmentMethodsDaoProvider);
  }

  public static ProductRepositoryRefactored providesProductRepositoryRefactored(
      RepositoryModule instance, ProductPrefs productPrefs, ProductsDao productsDao,
      ProductOptionsDao productOptionsDao, ShipmentMethodsDao shipmentMethodsDao) {
    // This message is what the NullPointerException carries if the module method returns null.
    return Preconditions.checkNotNull(instance.providesProductRepositoryRefactored(productPrefs, productsDao, productOptionsDao, shipmentMethodsDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
