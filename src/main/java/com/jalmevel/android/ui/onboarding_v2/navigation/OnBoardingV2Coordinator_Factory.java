/*
 * Dagger Factory that builds an OnBoardingV2Coordinator from four dependencies: promotions,
 * experiments, address repository and onboarding analytics. create or the constructor only
 * captures the providers. get calls each provider and passes the results to newInstance, which can
 * also be called directly with ready objects, bypassing the providers. Nothing is cached here, so
 * every get yields a new coordinator; the activity injector resolves one per injection.
 */
package com.jalmevel.android.ui.onboarding_v2.navigation;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.ui.onboarding_v2.OnBoardingV2AnalyticsInteractor;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OnBoardingV2Coordinator_Factory implements Factory<OnBoardingV2Coordinator> {
  // Providers are held rather than values, so resolution waits until get and happens again on
  // every call.
  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  private final Provider<OnBoardingV2AnalyticsInteractor> analyticsInteractorProvider;

  public OnBoardingV2Coordinator_Factory(
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<OnBoardingV2AnalyticsInteractor> analyticsInteractorProvider) {
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public OnBoardingV2Coordinator get() {
    // The four get() calls run left to right in argument order before the constructor. If any
    // provider throws, no coordinator is built and the providers after it are not called.
    return newInstance(promotionsRepositoryProvider.get(), experimentsRepositoryProvider.get(), addressRepositoryRefactoredProvider.get(), analyticsInteractorProvider.get());
  }

  public static OnBoardingV2Coordinator_Factory create(
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<OnBoardingV2AnalyticsInteractor> analyticsInteractorProvider) {
    return new OnBoardingV2Coordinator_Factory(promotionsRepositoryProvider, experimentsRepositoryProvider, addressRepositoryRefactoredProvider, analyticsInteractorProvider);
  }

  // The parameter order must match the OnBoardingV2Coordinator constructor. get, create and the
  // constructor all keep the same order: promotions, experiments, address, analytics.
  public static OnBoardingV2Coordinator newInstance(PromotionsRepository promotionsRepository,
      ExperimentsRepository experimentsRepository,
      AddressRepositoryRefactored addressRepositoryRefactored,
      OnBoardingV2AnalyticsInteractor analyticsInteractor) {
    return new OnBoardingV2Coordinator(promotionsRepository, experimentsRepository, addressRepositoryRefactored, analyticsInteractor);
  }
}
