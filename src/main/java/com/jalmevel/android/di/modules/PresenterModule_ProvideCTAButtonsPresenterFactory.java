/*
 * Assembles a CTAButtonsPresenter from nine dependencies and passes them to
 * PresenterModule.provideCTAButtonsPresenter. They are the order, product, artwork, image,
 * subscription, promotions and analytics repositories, a PromotionEnableUseCase and a
 * HistoryCTABus. Each dependency is held as a Provider and resolved only inside get(), one after
 * another, just before the module call. No scope is recorded and nothing is cached, so every get()
 * asks the module for a presenter again with freshly resolved arguments. The static create and
 * provide methods let callers build the factory or the presenter without going through an
 * instance.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.ArtworkRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.ImageRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.history.order_summary.cta_buttons.CTAButtonsPresenter;
import com.jalmevel.android.ui.history.order_summary.cta_buttons.HistoryCTABus;
import com.jalmevel.android.use_cases.product_flow.PromotionEnableUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PresenterModule_ProvideCTAButtonsPresenterFactory implements Factory<CTAButtonsPresenter> {
  /**
   * The module whose provideCTAButtonsPresenter method does the construction; it is fixed for the
   * life of the factory.
   */
  private final PresenterModule module;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  /**
   * Typed ArtworkRepository although the name says illustration; the type, not the name, decides
   * which binding is injected.
   */
  private final Provider<ArtworkRepository> illustrationRepositoryProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  /**
   * Typed SubscriptionRepository; as with the other fields, matching is by type.
   */
  private final Provider<SubscriptionRepository> membershipsRepositoryProvider;

  private final Provider<PromotionEnableUseCase> promotionEnableUseCaseProvider;

  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  /**
   * The event bus the presenter receives, looked up like the repositories on each get().
   */
  private final Provider<HistoryCTABus> historyCTABusProvider;

  /**
   * Parameter order must match create and the field list. Since all nine types differ, a swapped
   * argument fails to compile instead of wiring the wrong object.
   */
  public PresenterModule_ProvideCTAButtonsPresenterFactory(PresenterModule module,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ArtworkRepository> illustrationRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<SubscriptionRepository> membershipsRepositoryProvider,
      Provider<PromotionEnableUseCase> promotionEnableUseCaseProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<HistoryCTABus> historyCTABusProvider) {
    this.module = module;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.illustrationRepositoryProvider = illustrationRepositoryProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.membershipsRepositoryProvider = membershipsRepositoryProvider;
    this.promotionEnableUseCaseProvider = promotionEnableUseCaseProvider;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.historyCTABusProvider = historyCTABusProvider;
  }

  @Override
  public CTAButtonsPresenter get() {
    // Arguments are evaluated left to right, so the providers are queried in declaration order. If
    // one throws, later providers are never called and no presenter is built. Each call resolves
    // all nine again, whatever scope those bindings have.
    return provideCTAButtonsPresenter(module, orderRepositoryProvider.get(), productRepositoryProvider.get(), illustrationRepositoryProvider.get(), imageRepositoryProvider.get(), membershipsRepositoryProvider.get(), promotionEnableUseCaseProvider.get(), promotionsRepositoryProvider.get(), analyticsRepositoryProvider.get(), historyCTABusProvider.get());
  }

  public static PresenterModule_ProvideCTAButtonsPresenterFactory create(PresenterModule module,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ArtworkRepository> illustrationRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<SubscriptionRepository> membershipsRepositoryProvider,
      Provider<PromotionEnableUseCase> promotionEnableUseCaseProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<HistoryCTABus> historyCTABusProvider) {
    // Only forwards to the constructor, keeping the same argument order.
    return new PresenterModule_ProvideCTAButtonsPresenterFactory(module, orderRepositoryProvider, productRepositoryProvider, illustrationRepositoryProvider, imageRepositoryProvider, membershipsRepositoryProvider, promotionEnableUseCaseProvider, promotionsRepositoryProvider, analyticsRepositoryProvider, historyCTABusProvider);
  }

  public static CTAButtonsPresenter provideCTAButtonsPresenter(PresenterModule instance,
      OrderRepository orderRepository, ProductRepository productRepository,
      ArtworkRepository illustrationRepository, ImageRepository imageRepository,
      SubscriptionRepository membershipsRepository,
      PromotionEnableUseCase promotionEnableUseCase, PromotionsRepository promotionsRepository,
      AnalyticsRepository analyticsRepository, HistoryCTABus historyCTABus) {
    // The module method's result is null-checked, and a null presenter throws a
    // NullPointerException rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideCTAButtonsPresenter(orderRepository, productRepository, illustrationRepository, imageRepository, membershipsRepository, promotionEnableUseCase, promotionsRepository, analyticsRepository, historyCTABus));
  }
}
