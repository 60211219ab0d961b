/*
 * Builds a ThemesPresenter for Dagger by passing thirteen dependencies to
 * PresenterModule.provideThemesPresenter. The constructor, or the static create, stores the module
 * and one provider per dependency without resolving any of them. Each get() asks the providers in
 * parameter order, calls the module method and rejects a null result. The static
 * provideThemesPresenter makes the same checked call for a caller that already holds the
 * instances. The factory keeps no presenter between calls.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.repositories.AddressRepository;
import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.repositories.HandwritingRepository;
import com.jalmevel.android.repositories.IllustrationsRepository;
import com.jalmevel.android.repositories.ImageRepository;
import com.jalmevel.android.repositories.OrderRepository;
import com.jalmevel.android.repositories.ProductRepository;
import com.jalmevel.android.repositories.PromotionsRepository;
import com.jalmevel.android.repositories.SubscriptionRepository;
import com.jalmevel.android.repositories.TemplatesRepository;
import com.jalmevel.android.repositories.ThemesRepository;
import com.jalmevel.android.ui.greetingcard.GreetingCardBus;
import com.jalmevel.android.ui.greetingcard.themes.ThemesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideThemesPresenterFactory implements Factory<ThemesPresenter> {
  /**
   * The module whose provideThemesPresenter method builds the presenter. Both get() and the static
   * proxy delegate to a module like this one, so how the presenter is assembled is decided there,
   * not here.
   */
  private final PresenterModule module;

  /**
   * The fields follow the order of the module method's parameters, and get() reads them in that
   * order. Adding a dependency needs a field, a constructor parameter, a create parameter and an
   * argument in both calls, each at the matching position. All thirteen types differ, so an
   * argument in the wrong position fails to compile.
   */
  private final Provider<ThemesRepository> themeRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<TemplatesRepository> templatesRepositoryProvider;

  private final Provider<HandwritingRepository> handwritingRepositoryProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<IllustrationsRepository> illustrationRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  /**
   * The only bus among the thirteen dependencies. Like the others, it is asked for again on every
   * get(). Whether that gives a shared bus depends on how the bus is bound, not on this class.
   */
  private final Provider<GreetingCardBus> greetingCardBusProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<TNAccountManager> tnAccountManagerProvider;

  /**
   * Stores the module and the thirteen providers as given, with no null checks. A null argument is
   * therefore not reported here; it shows up as a NullPointerException when get() first
   * dereferences it.
   */
  public PresenterModule_ProvideThemesPresenterFactory(PresenterModule module,
      Provider<ThemesRepository> themeRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<TemplatesRepository> templatesRepositoryProvider,
      Provider<HandwritingRepository> handwritingRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<IllustrationsRepository> illustrationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<GreetingCardBus> greetingCardBusProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<TNAccountManager> tnAccountManagerProvider) {
    this.module = module;
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.templatesRepositoryProvider = templatesRepositoryProvider;
    this.handwritingRepositoryProvider = handwritingRepositoryProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.illustrationRepositoryProvider = illustrationRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.greetingCardBusProvider = greetingCardBusProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.tnAccountManagerProvider = tnAccountManagerProvider;
  }

  @Override
  public ThemesPresenter get() {
    // Each call evaluates the provider.get() arguments left to right, from the themes repository
    // to the account manager, before the module method runs. A provider that throws stops the
    // build, and no presenter is made. If the module returns null, checkNotNull throws
    // NullPointerException with the message below, so the null never reaches an injection site.
    return Preconditions.checkNotNull(
        module.provideThemesPresenter(
            themeRepositoryProvider.get(),
            productRepositoryProvider.get(),
            orderRepositoryProvider.get(),
            templatesRepositoryProvider.get(),
            handwritingRepositoryProvider.get(),
            imageRepositoryProvider.get(),
            illustrationRepositoryProvider.get(),
            analyticsRepositoryProvider.get(),
            promotionsRepositoryProvider.get(),
            subscriptionRepositoryProvider.get(),
            greetingCardBusProvider.get(),
            addressRepositoryProvider.get(),
            tnAccountManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor and adds no validation or caching. Two calls with the same
   * providers give two independent factories.
   */
  public static PresenterModule_ProvideThemesPresenterFactory create(PresenterModule module,
      Provider<ThemesRepository> themeRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<TemplatesRepository> templatesRepositoryProvider,
      Provider<HandwritingRepository> handwritingRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<IllustrationsRepository> illustrationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<GreetingCardBus> greetingCardBusProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<TNAccountManager> tnAccountManagerProvider) {
    return new PresenterModule_ProvideThemesPresenterFactory(module, themeRepositoryProvider, productRepositoryProvider, orderRepositoryProvider, templatesRepositoryProvider, handwritingRepositoryProvider, imageRepositoryProvider, illustrationRepositoryProvider, analyticsRepositoryProvider, promotionsRepositoryProvider, subscriptionRepositoryProvider, greetingCardBusProvider, addressRepositoryProvider, tnAccountManagerProvider);
  }

  /** Proxies {@link PresenterModule#provideThemesPresenter(ThemesRepository, ProductRepository, OrderRepository, TemplatesRepository, HandwritingRepository, ImageRepository, IllustrationsRepository, AnalyticsRepository, PromotionsRepository, SubscriptionRepository, GreetingCardBus, AddressRepository, TNAccountManager)}. */
  public static ThemesPresenter provideThemesPresenter(PresenterModule instance,
      ThemesRepository themeRepository, ProductRepository productRepository,
      OrderRepository orderRepository, TemplatesRepository templatesRepository,
      HandwritingRepository handwritingRepository, ImageRepository imageRepository,
      IllustrationsRepository illustrationRepository, AnalyticsRepository analyticsRepository,
      PromotionsRepository promotionsRepository, SubscriptionRepository subscriptionRepository,
      GreetingCardBus greetingCardBus, AddressRepository addressRepository,
      TNAccountManager tnAccountManager) {
    // Bypasses the providers for a caller that already has the thirteen instances, but keeps the
    // same non-null rule as get(). The arguments are passed through unchanged and in the same
    // positions.
    return Preconditions.checkNotNull(
        instance.provideThemesPresenter(themeRepository, productRepository, orderRepository, templatesRepository, handwritingRepository, imageRepository, illustrationRepository, analyticsRepository, promotionsRepository, subscriptionRepository, greetingCardBus, addressRepository, tnAccountManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
