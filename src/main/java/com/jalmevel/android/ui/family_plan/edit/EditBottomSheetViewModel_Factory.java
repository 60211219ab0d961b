/*
 * Builds EditBottomSheetViewModel instances from three providers: the subscription and analytics
 * repositories and the family-plan analytics interactor. create wraps the providers in a factory,
 * and get pulls one value from each and passes them to newInstance, which calls the view model
 * constructor. Whether repeated calls share dependencies is decided by the providers' scoping, not
 * here.
 */
package com.jalmevel.android.ui.family_plan.edit;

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
public final class EditBottomSheetViewModel_Factory implements Factory<EditBottomSheetViewModel> {
  // Kept as providers so that no dependency is created until get runs.
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<FamilyPlanAnalyticsInteractor> familyPlanAnalyticsInteractorProvider;

  public EditBottomSheetViewModel_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<FamilyPlanAnalyticsInteractor> familyPlanAnalyticsInteractorProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.familyPlanAnalyticsInteractorProvider = familyPlanAnalyticsInteractorProvider;
  }

  // Resolves the three providers in constructor-argument order and returns a new view model each
  // time, with nothing cached.
  @Override
  public EditBottomSheetViewModel get() {
    return newInstance(subscriptionRepositoryProvider.get(), analyticsRepositoryProvider.get(), familyPlanAnalyticsInteractorProvider.get());
  }

  public static EditBottomSheetViewModel_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<FamilyPlanAnalyticsInteractor> familyPlanAnalyticsInteractorProvider) {
    return new EditBottomSheetViewModel_Factory(subscriptionRepositoryProvider, analyticsRepositoryProvider, familyPlanAnalyticsInteractorProvider);
  }

  // Direct construction path for a caller that already holds the three dependencies.
  public static EditBottomSheetViewModel newInstance(
      SubscriptionRepository subscriptionRepository, AnalyticsRepository analyticsRepository,
      FamilyPlanAnalyticsInteractor familyPlanAnalyticsInteractor) {
    return new EditBottomSheetViewModel(subscriptionRepository, analyticsRepository, familyPlanAnalyticsInteractor);
  }
}
