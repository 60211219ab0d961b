/*
 * Lets the injection container build OnBoardingV2TrialViewModel_AssistedFactory. Unlike a usual
 * factory, get passes the four Providers themselves, unresolved, into newInstance. This is because
 * the assisted factory's constructor takes Providers and defers each get() until a view model is
 * created. create wraps given Providers in a new instance of this class, and newInstance offers
 * direct construction without one.
 */
package com.jalmevel.android.ui.onboarding_v2.trial_screen.viewmodel;

import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.onboarding_v2.OnBoardingV2AnalyticsInteractor;
import com.jalmevel.android.ui.onboarding_v2.OnBoardingV2StringFormatter;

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
public final class OnBoardingV2TrialViewModel_AssistedFactory_Factory implements Factory<OnBoardingV2TrialViewModel_AssistedFactory> {
  // All four Provider fields are final and set once in the constructor. get reads them but never
  // calls their own get().
  private final Provider<OnBoardingV2StringFormatter> formatterProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<OnBoardingV2AnalyticsInteractor> analyticsInteractorProvider;

  public OnBoardingV2TrialViewModel_AssistedFactory_Factory(
      Provider<OnBoardingV2StringFormatter> formatterProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<OnBoardingV2AnalyticsInteractor> analyticsInteractorProvider) {
    this.formatterProvider = formatterProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  // Each call returns a new assisted factory, since nothing is cached here; sharing one instance
  // depends on how this factory is bound.
  @Override
  public OnBoardingV2TrialViewModel_AssistedFactory get() {
    return newInstance(formatterProvider, subscriptionRepositoryProvider, experimentsRepositoryProvider, analyticsInteractorProvider);
  }

  // Only wraps the Providers; no dependency is resolved and no assisted factory is built until get
  // runs.
  public static OnBoardingV2TrialViewModel_AssistedFactory_Factory create(
      Provider<OnBoardingV2StringFormatter> formatterProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<OnBoardingV2AnalyticsInteractor> analyticsInteractorProvider) {
    return new OnBoardingV2TrialViewModel_AssistedFactory_Factory(formatterProvider, subscriptionRepositoryProvider, experimentsRepositoryProvider, analyticsInteractorProvider);
  }

  // Static so callers already holding Providers can build the assisted factory directly. The
  // parameter order (formatter, subscription, experiments, analytics) must match the assisted
  // factory's constructor.
  public static OnBoardingV2TrialViewModel_AssistedFactory newInstance(
      Provider<OnBoardingV2StringFormatter> formatter,
      Provider<SubscriptionRepository> subscriptionRepository,
      Provider<ExperimentsRepository> experimentsRepository,
      Provider<OnBoardingV2AnalyticsInteractor> analyticsInteractor) {
    return new OnBoardingV2TrialViewModel_AssistedFactory(formatter, subscriptionRepository, experimentsRepository, analyticsInteractor);
  }
}
