/*
 * Dagger Factory that builds OnBoardingRelationshipsViewModel from an AddressRepository and the
 * onboarding analytics interactor. It uses the legacy AddressRepository, not the
 * AddressRepositoryRefactored taken by the coordinator factory. create and the constructor only
 * store the providers. get resolves both providers on each call and hands the results to
 * newInstance, so every call returns a new view model with no caching in this class.
 */
package com.jalmevel.android.ui.onboarding_v2.relationship_screen.view_model;

import com.jalmevel.android.repositories.legacy.AddressRepository;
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
public final class OnBoardingRelationshipsViewModel_Factory implements Factory<OnBoardingRelationshipsViewModel> {
  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<OnBoardingV2AnalyticsInteractor> analyticsInteractorProvider;

  public OnBoardingRelationshipsViewModel_Factory(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<OnBoardingV2AnalyticsInteractor> analyticsInteractorProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public OnBoardingRelationshipsViewModel get() {
    // addressRepositoryProvider.get() runs before analyticsInteractorProvider.get(), following
    // argument order. If the first throws, the second is never called and no view model is built.
    return newInstance(addressRepositoryProvider.get(), analyticsInteractorProvider.get());
  }

  public static OnBoardingRelationshipsViewModel_Factory create(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<OnBoardingV2AnalyticsInteractor> analyticsInteractorProvider) {
    return new OnBoardingRelationshipsViewModel_Factory(addressRepositoryProvider, analyticsInteractorProvider);
  }

  // Callers that already hold both objects can build the view model here without providers. The
  // argument order must match the view model's constructor.
  public static OnBoardingRelationshipsViewModel newInstance(
      AddressRepository addressRepository,
      OnBoardingV2AnalyticsInteractor analyticsInteractor) {
    return new OnBoardingRelationshipsViewModel(addressRepository, analyticsInteractor);
  }
}
