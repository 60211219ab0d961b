/*
 * Supplies ControlsPresenter instances for Dagger by delegating to
 * PresenterModule.providesControlsPresenter. The module and twelve providers are captured once at
 * construction. Each get call pulls one value from every provider and passes them, in a fixed
 * order, to the module method. The static providesControlsPresenter is the one path to the module
 * call and turns a null result into an error, so get and any direct caller share that check. The
 * factory keeps no presenter between calls, so each get returns whatever the module method
 * produces that time.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.GreetingCardRepository;
import com.jalmevel.android.repositories.legacy.HandwritingRepository;
import com.jalmevel.android.repositories.legacy.ImageRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.PostcardRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.legacy.TemplatesRepository;
import com.jalmevel.android.ui.controls.ControlsBus;
import com.jalmevel.android.ui.controls.ControlsPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope annotation names no scope, so this binding records none; whether a presenter is reused
 * is decided outside this class.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PresenterModule_ProvidesControlsPresenterFactory implements Factory<ControlsPresenter> {
  /**
   * Module whose providesControlsPresenter method does the actual construction; it is held
   * directly as the receiver rather than through a Provider.
   */
  private final PresenterModule module;

  /**
   * Providers are stored instead of their values, so nothing is resolved until get runs; each
   * field matches one parameter of the module method, in declaration order.
   */
  private final Provider<TemplatesRepository> templatesRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  private final Provider<PostcardRepository> postcardRepositoryProvider;

  private final Provider<GreetingCardRepository> greetingCardRepositoryProvider;

  private final Provider<HandwritingRepository> handwritingRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<ControlsBus> controlsBusProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  /**
   * Only stores the arguments; no provider is called and nothing is null-checked here, so a broken
   * dependency surfaces at the first get.
   */
  public PresenterModule_ProvidesControlsPresenterFactory(PresenterModule module,
      Provider<TemplatesRepository> templatesRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<PostcardRepository> postcardRepositoryProvider,
      Provider<GreetingCardRepository> greetingCardRepositoryProvider,
      Provider<HandwritingRepository> handwritingRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ControlsBus> controlsBusProvider, Provider<ImageRepository> imageRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider) {
    this.module = module;
    this.templatesRepositoryProvider = templatesRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
    this.postcardRepositoryProvider = postcardRepositoryProvider;
    this.greetingCardRepositoryProvider = greetingCardRepositoryProvider;
    this.handwritingRepositoryProvider = handwritingRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.controlsBusProvider = controlsBusProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
  }

  @Override
  public ControlsPresenter get() {
    // Java evaluates these arguments left to right, so templates are fetched first and experiments
    // last; if any provider throws, the later ones are not called and the module method never
    // runs. Every call resolves all twelve providers afresh.
    return providesControlsPresenter(module, templatesRepositoryProvider.get(), productRepositoryProvider.get(), orderRepositoryProvider.get(), promotionsRepositoryProvider.get(), postcardRepositoryProvider.get(), greetingCardRepositoryProvider.get(), handwritingRepositoryProvider.get(), analyticsRepositoryProvider.get(), subscriptionRepositoryProvider.get(), controlsBusProvider.get(), imageRepositoryProvider.get(), experimentsRepositoryProvider.get());
  }

  /**
   * Static entry point for wiring code; it does the same as the constructor and adds no checks or
   * caching.
   */
  public static PresenterModule_ProvidesControlsPresenterFactory create(PresenterModule module,
      Provider<TemplatesRepository> templatesRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<PostcardRepository> postcardRepositoryProvider,
      Provider<GreetingCardRepository> greetingCardRepositoryProvider,
      Provider<HandwritingRepository> handwritingRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ControlsBus> controlsBusProvider, Provider<ImageRepository> imageRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider) {
    return new PresenterModule_ProvidesControlsPresenterFactory(module, templatesRepositoryProvider, productRepositoryProvider, orderRepositoryProvider, promotionsRepositoryProvider, postcardRepositoryProvider, greetingCardRepositoryProvider, handwritingRepositoryProvider, analyticsRepositoryProvider, subscriptionRepositoryProvider, controlsBusProvider, imageRepositoryProvider, experimentsRepositoryProvider);
  }

  /**
   * Static so that a caller already holding resolved dependencies can build the presenter without
   * a factory instance.
   */
  public static ControlsPresenter providesControlsPresenter(PresenterModule instance,
      TemplatesRepository templatesRepository, ProductRepository productRepository,
      OrderRepository orderRepository, PromotionsRepository promotionsRepository,
      PostcardRepository postcardRepository, GreetingCardRepository greetingCardRepository,
      HandwritingRepository handwritingRepository, AnalyticsRepository analyticsRepository,
      SubscriptionRepository subscriptionRepository, ControlsBus controlsBus,
      ImageRepository imageRepository, ExperimentsRepository experimentsRepository) {
    // checkNotNullFromProvides throws when the module method returns null, so no null presenter
    // reaches its users; otherwise the result is returned unchanged.
    return Preconditions.checkNotNullFromProvides(
        instance.providesControlsPresenter(templatesRepository, productRepository, orderRepository, promotionsRepository, postcardRepository, greetingCardRepository, handwritingRepository, analyticsRepository, subscriptionRepository, controlsBus, imageRepository, experimentsRepository));
  }
}
