/*
 * Produces a GCPostDateConfirmationPresenter by taking a GreetingCardRepository, an
 * OrderRepository and a ControlsBus from their providers and passing them to PresenterModule's
 * provideGCPostDateConfirmationPresenter. The providers are stored at construction and are only
 * asked inside get(). They are asked once per get() call, and the resulting presenter is not
 * cached.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.GreetingCardRepository;
import com.jalmevel.android.repositories.OrderRepository;
import com.jalmevel.android.ui.controls.ControlsBus;
import com.jalmevel.android.ui.greetingcard.postdate_confirmation.GCPostDateConfirmationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideGCPostDateConfirmationPresenterFactory implements Factory<GCPostDateConfirmationPresenter> {
  private final PresenterModule module;

  private final Provider<GreetingCardRepository> greetingCardRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<ControlsBus> controlsBusProvider;

  public PresenterModule_ProvideGCPostDateConfirmationPresenterFactory(PresenterModule module,
      Provider<GreetingCardRepository> greetingCardRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ControlsBus> controlsBusProvider) {
    // Only assignments happen here; a null module or provider is not rejected until get() uses it,
    // and then it fails with a NullPointerException.
    this.module = module;
    this.greetingCardRepositoryProvider = greetingCardRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.controlsBusProvider = controlsBusProvider;
  }

  @Override
  public GCPostDateConfirmationPresenter get() {
    // The providers are asked in argument order: greeting card repository, then order repository,
    // then controls bus. If one throws, the module method is never reached.
    return provideGCPostDateConfirmationPresenter(
        module,
        greetingCardRepositoryProvider.get(),
        orderRepositoryProvider.get(),
        controlsBusProvider.get());
  }

  public static PresenterModule_ProvideGCPostDateConfirmationPresenterFactory create(PresenterModule module,
      Provider<GreetingCardRepository> greetingCardRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ControlsBus> controlsBusProvider) {
    return new PresenterModule_ProvideGCPostDateConfirmationPresenterFactory(module, greetingCardRepositoryProvider, orderRepositoryProvider, controlsBusProvider);
  }

  /**
   * Proxies {@link PresenterModule#provideGCPostDateConfirmationPresenter(GreetingCardRepository, OrderRepository, ControlsBus)}.
   */
  public static GCPostDateConfirmationPresenter provideGCPostDateConfirmationPresenter(
      PresenterModule instance,
      GreetingCardRepository greetingCardRepository,
      OrderRepository orderRepository,
      ControlsBus controlsBus) {
    // A null from the module makes Dagger's checkNotNull throw a NullPointerException with the
    // message below, so callers of get() can rely on getting a non-null presenter.
    return Preconditions.checkNotNull(
        instance.provideGCPostDateConfirmationPresenter(greetingCardRepository, orderRepository, controlsBus),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
