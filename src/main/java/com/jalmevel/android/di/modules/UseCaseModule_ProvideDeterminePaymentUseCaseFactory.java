/*
 * Builds a DeterminePaymentUseCase by passing eight repositories to
 * UseCaseModule.provideDeterminePaymentUseCase. They cover credits, payments, analytics,
 * promotions, products, subscriptions, experiments and orders. Seven come from the legacy
 * repository packages, and ExperimentsRepository comes from the main repositories package. get
 * resolves all eight providers each time it runs and routes through the static helper, which
 * rejects a null module result. The constructor, create, get and the static helper all keep the
 * same parameter order, so adding a dependency means changing all four in step.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.CreditsRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No qualifiers are used, so each repository is looked up by its type alone.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseCaseModule_ProvideDeterminePaymentUseCaseFactory implements Factory<DeterminePaymentUseCase> {
  private final UseCaseModule module;

  private final Provider<CreditsRepository> creditsRepositoryProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  // Nothing is checked here: the providers are stored as given and only called when get runs. A
  // broken dependency therefore shows up at the first get, not at construction.
  public UseCaseModule_ProvideDeterminePaymentUseCaseFactory(UseCaseModule module,
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.module = module;
    this.creditsRepositoryProvider = creditsRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public DeterminePaymentUseCase get() {
    // The providers are asked in this order: credits, payment, analytics, promotions, product,
    // subscription, experiments, order. An exception from one stops the rest from being asked, and
    // no use case is built.
    return provideDeterminePaymentUseCase(module, creditsRepositoryProvider.get(), paymentRepositoryProvider.get(), analyticsRepositoryProvider.get(), promotionsRepositoryProvider.get(), productRepositoryProvider.get(), subscriptionRepositoryProvider.get(), experimentsRepositoryProvider.get(), orderRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideDeterminePaymentUseCaseFactory create(UseCaseModule module,
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    // create only wraps the constructor, giving a static way to build the factory from the same
    // nine arguments, the module plus eight providers.
    return new UseCaseModule_ProvideDeterminePaymentUseCaseFactory(module, creditsRepositoryProvider, paymentRepositoryProvider, analyticsRepositoryProvider, promotionsRepositoryProvider, productRepositoryProvider, subscriptionRepositoryProvider, experimentsRepositoryProvider, orderRepositoryProvider);
  }

  public static DeterminePaymentUseCase provideDeterminePaymentUseCase(UseCaseModule instance,
      CreditsRepository creditsRepository, PaymentRepository paymentRepository,
      AnalyticsRepository analyticsRepository, PromotionsRepository promotionsRepository,
      ProductRepository productRepository, SubscriptionRepository subscriptionRepository,
      ExperimentsRepository experimentsRepository, OrderRepository orderRepository) {
    // checkNotNullFromProvides passes a non-null result through unchanged and throws a
    // NullPointerException for null.
    return Preconditions.checkNotNullFromProvides(instance.provideDeterminePaymentUseCase(creditsRepository, paymentRepository, analyticsRepository, promotionsRepository, productRepository, subscriptionRepository, experimentsRepository, orderRepository));
  }
}
