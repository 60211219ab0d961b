/*
 * Supplies CanvasRepository instances from seven providers: the account manager, the order prefs,
 * the product, image and order repositories, and the canvases and addresses DAOs. The constructor
 * or the static create stores the providers. Each get resolves all seven and passes the values, in
 * constructor order, to newInstance. The empty ScopeMetadata marks the binding unscoped, and get
 * returns a new repository on every call.
 */
package com.jalmevel.android.repositories.legacy;

import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.modules.database.daos.AddressesDao;
import com.jalmevel.android.modules.database.daos.CanvasesDao;
import com.jalmevel.android.prefs.OrderPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CanvasRepository_Factory implements Factory<CanvasRepository> {
  // Each field holds an unresolved provider; none is asked for a value until get runs.
  private final Provider<TNAccountManager> accountManagerProvider;

  private final Provider<OrderPrefs> orderPrefsProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<CanvasesDao> canvasesDaoProvider;

  private final Provider<AddressesDao> addressesDaoProvider;

  public CanvasRepository_Factory(Provider<TNAccountManager> accountManagerProvider,
      Provider<OrderPrefs> orderPrefsProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<CanvasesDao> canvasesDaoProvider, Provider<AddressesDao> addressesDaoProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.orderPrefsProvider = orderPrefsProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.canvasesDaoProvider = canvasesDaoProvider;
    this.addressesDaoProvider = addressesDaoProvider;
  }

  @Override
  public CanvasRepository get() {
    // Java evaluates arguments left to right, so the providers are resolved in the order written,
    // account manager first and addresses DAO last. If a provider throws, the providers after it
    // are not resolved and no repository is built.
    return newInstance(accountManagerProvider.get(), orderPrefsProvider.get(), productRepositoryProvider.get(), imageRepositoryProvider.get(), orderRepositoryProvider.get(), canvasesDaoProvider.get(), addressesDaoProvider.get());
  }

  // Static twin of the constructor, taking the same seven providers in the same order.
  public static CanvasRepository_Factory create(Provider<TNAccountManager> accountManagerProvider,
      Provider<OrderPrefs> orderPrefsProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<CanvasesDao> canvasesDaoProvider, Provider<AddressesDao> addressesDaoProvider) {
    return new CanvasRepository_Factory(accountManagerProvider, orderPrefsProvider, productRepositoryProvider, imageRepositoryProvider, orderRepositoryProvider, canvasesDaoProvider, addressesDaoProvider);
  }

  // Parameter order here mirrors the values resolved in get and is the order handed to
  // CanvasRepository's constructor.
  public static CanvasRepository newInstance(TNAccountManager accountManager,
      OrderPrefs orderPrefs, ProductRepository productRepository,
      ImageRepository imageRepository, OrderRepository orderRepository,
      CanvasesDao canvasesDao, AddressesDao addressesDao) {
    return new CanvasRepository(accountManager, orderPrefs, productRepository, imageRepository, orderRepository, canvasesDao, addressesDao);
  }
}
