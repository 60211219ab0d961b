/*
 * Sets the orderRepository field of a FlowProgressScreen from a Provider, either through
 * injectMembers or directly through the static setter. FlowProgressScreen itself fills the field
 * through its Hilt entry point.
 */
package com.jalmevel.android.ui.common.flow_progress;

import com.jalmevel.android.repositories.legacy.OrderRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FlowProgressScreen_MembersInjector implements MembersInjector<FlowProgressScreen> {
  /**
   * Final and assigned once; it is asked for a new value on every injectMembers call.
   */
  private final Provider<OrderRepository> orderRepositoryProvider;

  public FlowProgressScreen_MembersInjector(Provider<OrderRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  public static MembersInjector<FlowProgressScreen> create(
      Provider<OrderRepository> orderRepositoryProvider) {
    return new FlowProgressScreen_MembersInjector(orderRepositoryProvider);
  }

  @Override
  public void injectMembers(FlowProgressScreen instance) {
    injectOrderRepository(instance, orderRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.common.flow_progress.FlowProgressScreen.orderRepository")
  public static void injectOrderRepository(FlowProgressScreen instance,
      OrderRepository orderRepository) {
    // A direct field write, so orderRepository must stay non-private and visible in this package.
    instance.orderRepository = orderRepository;
  }
}
