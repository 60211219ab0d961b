/*
 * Fills the injected fields of a PFAddAddressFragment from two providers: the Android injector
 * that DaggerFragment needs and the OrderRepository. Each injectMembers call asks both providers
 * again, so whether instances are shared is up to the providers.
 */
package com.jalmevel.android.ui.photoframe.add_address;

import com.jalmevel.android.repositories.legacy.OrderRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PFAddAddressFragment_MembersInjector implements MembersInjector<PFAddAddressFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public PFAddAddressFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  public static MembersInjector<PFAddAddressFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new PFAddAddressFragment_MembersInjector(androidInjectorProvider, orderRepositoryProvider);
  }

  /**
   * Sets the base-class injector first, then the repository field, which has to be in place before
   * onCreate builds the presenter.
   */
  @Override
  public void injectMembers(PFAddAddressFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectOrderRepository(instance, orderRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so orderRepository must stay non-private and in this package.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.photoframe.add_address.PFAddAddressFragment.orderRepository")
  public static void injectOrderRepository(PFAddAddressFragment instance,
      OrderRepository orderRepository) {
    instance.orderRepository = orderRepository;
  }
}
