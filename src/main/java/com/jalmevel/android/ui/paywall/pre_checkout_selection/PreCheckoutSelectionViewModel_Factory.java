/*
 * Builds PreCheckoutSelectionViewModel objects for Dagger from four providers: analytics,
 * subscription, product and a membership formatter. The constructor and create only store the
 * providers. get pulls one value from each provider and passes them to newInstance, which calls
 * the view model's constructor.
 */
package com.jalmevel.android.ui.paywall.pre_checkout_selection;

import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.paywall.MembershipFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreCheckoutSelectionViewModel_Factory implements Factory<PreCheckoutSelectionViewModel> {
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<MembershipFormatter> membershipFormatterProvider;

  /**
   * Stores the providers without calling them, so no repository is requested until get runs.
   */
  public PreCheckoutSelectionViewModel_Factory(
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<MembershipFormatter> membershipFormatterProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.membershipFormatterProvider = membershipFormatterProvider;
  }

  /**
   * Every call makes a new view model and nothing is cached here, so repeated calls return
   * distinct objects even when the providers hand back shared repositories.
   */
  @Override
  public PreCheckoutSelectionViewModel get() {
    return newInstance(analyticsRepositoryProvider.get(), subscriptionRepositoryProvider.get(), productRepositoryProvider.get(), membershipFormatterProvider.get());
  }

  public static PreCheckoutSelectionViewModel_Factory create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<MembershipFormatter> membershipFormatterProvider) {
    return new PreCheckoutSelectionViewModel_Factory(analyticsRepositoryProvider, subscriptionRepositoryProvider, productRepositoryProvider, membershipFormatterProvider);
  }

  /**
   * Arguments reach the view model's constructor in the order they arrive here. A change to that
   * constructor's signature must be matched both here and in get.
   */
  public static PreCheckoutSelectionViewModel newInstance(
      AnalyticsRepository analyticsRepository, SubscriptionRepository subscriptionRepository,
      ProductRepository productRepository, MembershipFormatter membershipFormatter) {
    return new PreCheckoutSelectionViewModel(analyticsRepository, subscriptionRepository, productRepository, membershipFormatter);
  }
}
