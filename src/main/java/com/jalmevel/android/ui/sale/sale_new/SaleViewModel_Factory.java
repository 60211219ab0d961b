/*
 * Builds SaleViewModel instances from five providers, one per constructor argument. get pulls a
 * value from every provider and passes them, in constructor order, to newInstance, which calls the
 * constructor. Each call to get makes a new view model.
 */
package com.jalmevel.android.ui.sale.sale_new;

import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.repositories.CreditsRepository;
import com.jalmevel.android.repositories.SaleRepository;
import com.jalmevel.android.repositories.SubscriptionRepository;
import com.jalmevel.android.repositories.payment.PaymentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps providers rather than repository instances, so no repository is resolved until a view
 * model is actually requested.
 */
public final class SaleViewModel_Factory implements Factory<SaleViewModel> {
  private final Provider<SaleRepository> saleRepositoryProvider;

  private final Provider<CreditsRepository> creditsRepositoryProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  public SaleViewModel_Factory(Provider<SaleRepository> saleRepositoryProvider,
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.saleRepositoryProvider = saleRepositoryProvider;
    this.creditsRepositoryProvider = creditsRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static SaleViewModel_Factory create(Provider<SaleRepository> saleRepositoryProvider,
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new SaleViewModel_Factory(saleRepositoryProvider, creditsRepositoryProvider, paymentRepositoryProvider, subscriptionRepositoryProvider, analyticsRepositoryProvider);
  }

  /**
   * Builds a view model from dependencies the caller already holds and bypasses the providers
   * entirely.
   */
  public static SaleViewModel newInstance(SaleRepository saleRepository,
      CreditsRepository creditsRepository, PaymentRepository paymentRepository,
      SubscriptionRepository subscriptionRepository, AnalyticsRepository analyticsRepository) {
    return new SaleViewModel(saleRepository, creditsRepository, paymentRepository, subscriptionRepository, analyticsRepository);
  }

  /**
   * Reads every provider again on each call, so two calls give two separate SaleViewModel objects.
   */
  @Override
  public SaleViewModel get() {
    return newInstance(saleRepositoryProvider.get(), creditsRepositoryProvider.get(), paymentRepositoryProvider.get(), subscriptionRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }
}
