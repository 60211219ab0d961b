/*
 * Sets the injectable fields of PFAddAddressControlsFragment from five providers. injectMembers
 * first gives the Android injector to the field inherited from the DaggerFragment base type. It
 * then writes the fragment's analytics, order, account and product repositories through static
 * methods that assign the package-visible fields directly. Each call queries every provider once.
 * The fragment's onCreate reads these repository fields right after injection to build its
 * presenter.
 */
package com.jalmevel.android.ui.photoframe.add_address;

import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PFAddAddressControlsFragment_MembersInjector implements MembersInjector<PFAddAddressControlsFragment> {
  /**
   * Serves the androidInjector field inherited from the DaggerFragment base type, not a field
   * declared on this fragment.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  /**
   * Holds the providers without resolving them; nothing is fetched until injectMembers.
   */
  public PFAddAddressControlsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  /**
   * Factory entry point; the parameters pass through unchanged in constructor order.
   */
  public static MembersInjector<PFAddAddressControlsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    return new PFAddAddressControlsFragment_MembersInjector(androidInjectorProvider, analyticsRepositoryProvider, orderRepositoryProvider, accountRepositoryProvider, productRepositoryProvider);
  }

  @Override
  public void injectMembers(PFAddAddressControlsFragment instance) {
    // The base-type field is injected before the subclass fields, supertype first.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Each repository field receives a value freshly queried from its provider; all four are
    // needed by initPresenter, which runs right after injection.
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    injectOrderRepository(instance, orderRepositoryProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectProductRepository(instance, productRepositoryProvider.get());
  }

  /**
   * Plain field assignment with no null check; the annotation names the field written.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.photoframe.add_address.PFAddAddressControlsFragment.analyticsRepository")
  public static void injectAnalyticsRepository(PFAddAddressControlsFragment instance,
      AnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.photoframe.add_address.PFAddAddressControlsFragment.orderRepository")
  public static void injectOrderRepository(PFAddAddressControlsFragment instance,
      OrderRepository orderRepository) {
    instance.orderRepository = orderRepository;
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.photoframe.add_address.PFAddAddressControlsFragment.accountRepository")
  public static void injectAccountRepository(PFAddAddressControlsFragment instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.photoframe.add_address.PFAddAddressControlsFragment.productRepository")
  public static void injectProductRepository(PFAddAddressControlsFragment instance,
      ProductRepository productRepository) {
    instance.productRepository = productRepository;
  }
}
