/*
 * Wraps PresenterModule.provideSendProductPresenter in a Dagger Factory so SendProductPresenter
 * can be injected. At each get() it takes the OrderEditingBus the presenter needs from a provider.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.ui.history.order_summary.edit_product.OrderEditingBus;
import com.jalmevel.android.ui.history.order_summary.send_product.SendProductPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PresenterModule_ProvideSendProductPresenterFactory implements Factory<SendProductPresenter> {
  private final PresenterModule module;

  /**
   * The only dependency. It is looked up lazily, so the bus passed to the module is whatever this
   * provider yields at call time.
   */
  private final Provider<OrderEditingBus> orderEditingBusProvider;

  public PresenterModule_ProvideSendProductPresenterFactory(PresenterModule module,
      Provider<OrderEditingBus> orderEditingBusProvider) {
    this.module = module;
    this.orderEditingBusProvider = orderEditingBusProvider;
  }

  @Override
  public SendProductPresenter get() {
    // No caching: each call requests the bus again and asks the module for a new presenter.
    return provideSendProductPresenter(module, orderEditingBusProvider.get());
  }

  public static PresenterModule_ProvideSendProductPresenterFactory create(PresenterModule module,
      Provider<OrderEditingBus> orderEditingBusProvider) {
    return new PresenterModule_ProvideSendProductPresenterFactory(module, orderEditingBusProvider);
  }

  public static SendProductPresenter provideSendProductPresenter(PresenterModule instance,
      OrderEditingBus orderEditingBus) {
    // Fails with NullPointerException if the module returns null, so no null presenter is ever
    // handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideSendProductPresenter(orderEditingBus));
  }
}
