/*
 * Builds a GCAddAddressPresenter for Dagger from nine dependencies through
 * PresenterModule.providesGCAddAddressPresenter. The constructor and create only record the module
 * and the providers. Each get() asks the nine providers in the module method's parameter order,
 * calls that method and turns a null result into a NullPointerException. The static proxy makes
 * the same checked call on instances the caller supplies.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.repositories.AddressRepository;
import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.repositories.GreetingCardRepository;
import com.jalmevel.android.repositories.ImageRepository;
import com.jalmevel.android.repositories.OrderRepository;
import com.jalmevel.android.repositories.PromotionsRepository;
import com.jalmevel.android.ui.controls.ControlsBus;
import com.jalmevel.android.ui.greetingcard.GreetingCardBus;
import com.jalmevel.android.ui.greetingcard.add_address.GCAddAddressPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvidesGCAddAddressPresenterFactory implements Factory<GCAddAddressPresenter> {
  /**
   * Provides the providesGCAddAddressPresenter method that builds the presenter for both get() and
   * the static proxy.
   */
  private final PresenterModule module;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<GreetingCardRepository> greetingCardRepositoryProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  /**
   * Named accountManagerProvider, but it feeds the TNAccountManager parameter, sixth in the module
   * call.
   */
  private final Provider<TNAccountManager> accountManagerProvider;

  private final Provider<ControlsBus> controlsBusProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  /**
   * Holds a GreetingCardBus and goes last in the module call. Like the other eight providers, it
   * is resolved again on every get().
   */
  private final Provider<GreetingCardBus> busProvider;

  /**
   * Assigns the nine providers without checking or resolving them. A null provider is not noticed
   * until get() runs.
   */
  public PresenterModule_ProvidesGCAddAddressPresenterFactory(PresenterModule module,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<GreetingCardRepository> greetingCardRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<TNAccountManager> accountManagerProvider,
      Provider<ControlsBus> controlsBusProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<GreetingCardBus> busProvider) {
    this.module = module;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.greetingCardRepositoryProvider = greetingCardRepositoryProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.controlsBusProvider = controlsBusProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.busProvider = busProvider;
  }

  @Override
  public GCAddAddressPresenter get() {
    // Asks each of the nine providers in turn, from the order repository first to the
    // GreetingCardBus last, and passes the results by position. All nine types differ, so a
    // misplaced argument fails to compile. A provider that throws stops the call before the module
    // runs. A null presenter throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesGCAddAddressPresenter(
            orderRepositoryProvider.get(),
            greetingCardRepositoryProvider.get(),
            imageRepositoryProvider.get(),
            addressRepositoryProvider.get(),
            promotionsRepositoryProvider.get(),
            accountManagerProvider.get(),
            controlsBusProvider.get(),
            analyticsRepositoryProvider.get(),
            busProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor. Each call returns a separate factory.
   */
  public static PresenterModule_ProvidesGCAddAddressPresenterFactory create(PresenterModule module,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<GreetingCardRepository> greetingCardRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<TNAccountManager> accountManagerProvider,
      Provider<ControlsBus> controlsBusProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<GreetingCardBus> busProvider) {
    return new PresenterModule_ProvidesGCAddAddressPresenterFactory(module, orderRepositoryProvider, greetingCardRepositoryProvider, imageRepositoryProvider, addressRepositoryProvider, promotionsRepositoryProvider, accountManagerProvider, controlsBusProvider, analyticsRepositoryProvider, busProvider);
  }

  /** Proxies {@link PresenterModule#providesGCAddAddressPresenter(OrderRepository, GreetingCardRepository, ImageRepository, AddressRepository, PromotionsRepository, TNAccountManager, ControlsBus, AnalyticsRepository, GreetingCardBus)}. */
  public static GCAddAddressPresenter providesGCAddAddressPresenter(PresenterModule instance,
      OrderRepository orderRepository, GreetingCardRepository greetingCardRepository,
      ImageRepository imageRepository, AddressRepository addressRepository,
      PromotionsRepository promotionsRepository, TNAccountManager accountManager,
      ControlsBus controlsBus, AnalyticsRepository analyticsRepository, GreetingCardBus bus) {
    // Lets a caller that already has the nine instances skip the providers, while keeping the same
    // non-null check on the module's result.
    return Preconditions.checkNotNull(
        instance.providesGCAddAddressPresenter(orderRepository, greetingCardRepository, imageRepository, addressRepository, promotionsRepository, accountManager, controlsBus, analyticsRepository, bus),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
