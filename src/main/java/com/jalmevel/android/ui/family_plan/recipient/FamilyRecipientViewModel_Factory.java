/*
 * Builds FamilyRecipientViewModel instances. The constructor keeps four providers. Each get() call
 * pulls one value from each provider and passes them, in constructor order, to newInstance. The
 * static create() wraps providers so they can be used later. The static newInstance() builds the
 * view model straight from values already in hand.
 */
package com.jalmevel.android.ui.family_plan.recipient;

import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.paywall.FamilyPlanAnalyticsInteractor;
import com.jalmevel.android.ui.paywall.MembershipFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FamilyRecipientViewModel_Factory implements Factory<FamilyRecipientViewModel> {
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<MembershipFormatter> formatterProvider;

  private final Provider<FamilyPlanAnalyticsInteractor> familyPlanAnalyticsInteractorProvider;

  public FamilyRecipientViewModel_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<MembershipFormatter> formatterProvider,
      Provider<FamilyPlanAnalyticsInteractor> familyPlanAnalyticsInteractorProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.formatterProvider = formatterProvider;
    this.familyPlanAnalyticsInteractorProvider = familyPlanAnalyticsInteractorProvider;
  }

  @Override
  public FamilyRecipientViewModel get() {
    // No scope is declared, so every call builds a new view model. Whether its dependencies are
    // new or shared depends on each provider. Providers are asked left to right, so a failure in
    // one stops the later ones from being asked.
    return newInstance(subscriptionRepositoryProvider.get(), analyticsRepositoryProvider.get(), formatterProvider.get(), familyPlanAnalyticsInteractorProvider.get());
  }

  /**
   * Same as the constructor: it stores the providers without calling them, so no dependency is
   * resolved until get() runs.
   */
  public static FamilyRecipientViewModel_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<MembershipFormatter> formatterProvider,
      Provider<FamilyPlanAnalyticsInteractor> familyPlanAnalyticsInteractorProvider) {
    return new FamilyRecipientViewModel_Factory(subscriptionRepositoryProvider, analyticsRepositoryProvider, formatterProvider, familyPlanAnalyticsInteractorProvider);
  }

  /**
   * The argument order must match FamilyRecipientViewModel's constructor: subscription repository,
   * analytics repository, formatter, then the analytics interactor. get() relies on the same
   * order.
   */
  public static FamilyRecipientViewModel newInstance(
      SubscriptionRepository subscriptionRepository, AnalyticsRepository analyticsRepository,
      MembershipFormatter formatter, FamilyPlanAnalyticsInteractor familyPlanAnalyticsInteractor) {
    return new FamilyRecipientViewModel(subscriptionRepository, analyticsRepository, formatter, familyPlanAnalyticsInteractor);
  }
}
