/*
 * Supplies DeterminePaymentUseCase objects for Dagger from eight repository providers covering
 * credits, payment, analytics, promotions, products, subscriptions, experiments and orders. The
 * constructor and create() store these providers. Each get() asks every provider once, in
 * constructor order, and passes the results through newInstance to the use case constructor,
 * returning a new use case per call. Unlike the product_content factories, its product dependency
 * is the ProductRepository from the repositories.legacy package.
 */
package com.jalmevel.android.use_cases.product_flow;

import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.CreditsRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeterminePaymentUseCase_Factory implements Factory<DeterminePaymentUseCase> {
  private final Provider<CreditsRepository> creditsRepositoryProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  /**
   * This is the legacy ProductRepository, a distinct type from the ProductRepositoryRefactored
   * that the product_content factories request, so each needs its own binding in the graph.
   */
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  /**
   * ExperimentsRepository is the only dependency here not taken from the legacy packages.
   */
  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public DeterminePaymentUseCase_Factory(Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    // Only references are kept. A null provider is not rejected here; it fails with a
    // NullPointerException when get() first reaches it.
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
    // The eight providers are resolved left to right, from credits to orders. If one throws, the
    // ones after it are skipped and nothing is built, so a repeat call asks the earlier providers
    // again.
    return newInstance(creditsRepositoryProvider.get(), paymentRepositoryProvider.get(), analyticsRepositoryProvider.get(), promotionsRepositoryProvider.get(), productRepositoryProvider.get(), subscriptionRepositoryProvider.get(), experimentsRepositoryProvider.get(), orderRepositoryProvider.get());
  }

  public static DeterminePaymentUseCase_Factory create(
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    // Has the same effect as the constructor with the same eight providers in the same order.
    return new DeterminePaymentUseCase_Factory(creditsRepositoryProvider, paymentRepositoryProvider, analyticsRepositoryProvider, promotionsRepositoryProvider, productRepositoryProvider, subscriptionRepositoryProvider, experimentsRepositoryProvider, orderRepositoryProvider);
  }

  /**
   * Forwards eight positional arguments to the use case constructor. Callers that already hold the
   * repositories can build a use case here without providers, but they must keep this parameter
   * order.
   */
  public static DeterminePaymentUseCase newInstance(CreditsRepository creditsRepository,
      PaymentRepository paymentRepository, AnalyticsRepository analyticsRepository,
      PromotionsRepository promotionsRepository, ProductRepository productRepository,
      SubscriptionRepository subscriptionRepository, ExperimentsRepository experimentsRepository,
      OrderRepository orderRepository) {
    return new DeterminePaymentUseCase(creditsRepository, paymentRepository, analyticsRepository, promotionsRepository, productRepository, subscriptionRepository, experimentsRepository, orderRepository);
  }
}
