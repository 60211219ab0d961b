/*
 * Builds InviteViewModel instances from three providers: the subscription and analytics
 * repositories and the family-plan analytics interactor. create wraps them in a factory, get takes
 * one value from each provider per call, and newInstance hands those to the view model
 * constructor. Scoping of each provider, not this class, decides whether calls share dependency
 * instances.
 */
package com.jalmevel.android.ui.family_plan.invite;

import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.paywall.FamilyPlanAnalyticsInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InviteViewModel_Factory implements Factory<InviteViewModel> {
  // Holding providers defers creation of every dependency until get is called.
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<FamilyPlanAnalyticsInteractor> familyPlanAnalyticsInteractorProvider;

  public InviteViewModel_Factory(Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<FamilyPlanAnalyticsInteractor> familyPlanAnalyticsInteractorProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.familyPlanAnalyticsInteractorProvider = familyPlanAnalyticsInteractorProvider;
  }

  // Reads each provider in constructor-argument order and returns a new view model on every call,
  // since nothing is cached.
  @Override
  public InviteViewModel get() {
    return newInstance(subscriptionRepositoryProvider.get(), analyticsRepositoryProvider.get(), familyPlanAnalyticsInteractorProvider.get());
  }

  public static InviteViewModel_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<FamilyPlanAnalyticsInteractor> familyPlanAnalyticsInteractorProvider) {
    return new InviteViewModel_Factory(subscriptionRepositoryProvider, analyticsRepositoryProvider, familyPlanAnalyticsInteractorProvider);
  }

  // Constructs the view model directly when the caller already has all three dependencies.
  public static InviteViewModel newInstance(SubscriptionRepository subscriptionRepository,
      AnalyticsRepository analyticsRepository,
      FamilyPlanAnalyticsInteractor familyPlanAnalyticsInteractor) {
    return new InviteViewModel(subscriptionRepository, analyticsRepository, familyPlanAnalyticsInteractor);
  }
}
