/*
 * Builds MembershipDiscountViewModel instances for Dagger from six dependency providers. The
 * providers are captured once, through the constructor or the static create method. Each call to
 * get pulls a value from every provider and hands all six to newInstance, which calls the view
 * model's constructor. newInstance can also be called directly with dependencies already resolved,
 * bypassing the providers. Whether get passes shared or fresh dependency objects depends on how
 * each provider is bound, not on this class.
 */
package com.jalmevel.android.ui.paywall.membership_discount;

import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.paywall.MembershipAnalyticsInteractor;
import com.jalmevel.android.ui.paywall.MembershipDiscountAnalyticsInteractor;
import com.jalmevel.android.ui.paywall.MembershipFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MembershipDiscountViewModel_Factory implements Factory<MembershipDiscountViewModel> {
  /**
   * Each provider field is set once in the constructor and read only in get. The six fields line
   * up one to one, in the same order, with the view model constructor's parameters.
   */
  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<MembershipFormatter> membershipFormatterProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<MembershipAnalyticsInteractor> membershipAnalyticsInteractorProvider;

  private final Provider<MembershipDiscountAnalyticsInteractor> membershipDiscountAnalyticsInteractorProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get runs.
   */
  public MembershipDiscountViewModel_Factory(
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<MembershipFormatter> membershipFormatterProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<MembershipAnalyticsInteractor> membershipAnalyticsInteractorProvider,
      Provider<MembershipDiscountAnalyticsInteractor> membershipDiscountAnalyticsInteractorProvider) {
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.membershipFormatterProvider = membershipFormatterProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.membershipAnalyticsInteractorProvider = membershipAnalyticsInteractorProvider;
    this.membershipDiscountAnalyticsInteractorProvider = membershipDiscountAnalyticsInteractorProvider;
  }

  @Override
  public MembershipDiscountViewModel get() {
    // Queries every provider on each call, in declaration order, so two calls yield two view
    // models, each built from whatever the providers return at that moment.
    return newInstance(experimentsRepositoryProvider.get(),
        subscriptionRepositoryProvider.get(), membershipFormatterProvider.get(), analyticsRepositoryProvider.get(), membershipAnalyticsInteractorProvider.get(), membershipDiscountAnalyticsInteractorProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor, so its parameter order must match the
   * constructor's exactly.
   */
  public static MembershipDiscountViewModel_Factory create(
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<MembershipFormatter> membershipFormatterProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<MembershipAnalyticsInteractor> membershipAnalyticsInteractorProvider,
      Provider<MembershipDiscountAnalyticsInteractor> membershipDiscountAnalyticsInteractorProvider) {
    return new MembershipDiscountViewModel_Factory(experimentsRepositoryProvider, subscriptionRepositoryProvider, membershipFormatterProvider, analyticsRepositoryProvider, membershipAnalyticsInteractorProvider, membershipDiscountAnalyticsInteractorProvider);
  }

  /**
   * Shared construction step for get and for callers that already hold the dependencies; it adds
   * nothing beyond calling the view model constructor.
   */
  public static MembershipDiscountViewModel newInstance(
      ExperimentsRepository experimentsRepository, SubscriptionRepository subscriptionRepository,
      MembershipFormatter membershipFormatter, AnalyticsRepository analyticsRepository, MembershipAnalyticsInteractor membershipAnalyticsInteractor, MembershipDiscountAnalyticsInteractor membershipDiscountAnalyticsInteractor) {
    return new MembershipDiscountViewModel(experimentsRepository, subscriptionRepository, membershipFormatter, analyticsRepository, membershipAnalyticsInteractor, membershipDiscountAnalyticsInteractor);
  }
}
