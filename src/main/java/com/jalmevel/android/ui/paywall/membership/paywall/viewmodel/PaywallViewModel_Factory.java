/*
 * Builds PaywallViewModel objects from five dependencies held as providers. The constructor,
 * reached through create(), only stores them. get() resolves each one in constructor order and
 * passes the values to newInstance, which calls the view model constructor. Because the fields are
 * final, a single factory can produce many view models, one per get() call.
 */
package com.jalmevel.android.ui.paywall.membership.paywall.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.ui.paywall.membership.FreeTrialPayWallV3AnalyticsInteractor;
import com.jalmevel.android.ui.paywall.membership.PayWallV3StringFormatter;
import com.jalmevel.android.use_cases.membership.GetUsedPremiumFeaturesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaywallViewModel_Factory implements Factory<PaywallViewModel> {
  /**
   * Resolved only in get(), so every view model gets the handle the provider returns at that
   * moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider;

  private final Provider<GetUsedPremiumFeaturesUseCase> getUsedPremiumFeaturesUseCaseProvider;

  private final Provider<PayWallV3StringFormatter> formatterProvider;

  private final Provider<FreeTrialPayWallV3AnalyticsInteractor> analyticsProvider;

  /**
   * Keeps the five providers untouched, so no dependency is created until get() runs.
   */
  public PaywallViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider,
      Provider<GetUsedPremiumFeaturesUseCase> getUsedPremiumFeaturesUseCaseProvider,
      Provider<PayWallV3StringFormatter> formatterProvider,
      Provider<FreeTrialPayWallV3AnalyticsInteractor> analyticsProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.getUsedPremiumFeaturesUseCaseProvider = getUsedPremiumFeaturesUseCaseProvider;
    this.formatterProvider = formatterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PaywallViewModel get() {
    // Arguments are evaluated left to right, so a provider that throws stops the rest and no view
    // model is made.
    return newInstance(savedStateHandleProvider.get(), subscriptionRepositoryProvider.get(), getUsedPremiumFeaturesUseCaseProvider.get(), formatterProvider.get(), analyticsProvider.get());
  }

  /**
   * Forwards to the constructor in the same order without checking for null providers.
   */
  public static PaywallViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider,
      Provider<GetUsedPremiumFeaturesUseCase> getUsedPremiumFeaturesUseCaseProvider,
      Provider<PayWallV3StringFormatter> formatterProvider,
      Provider<FreeTrialPayWallV3AnalyticsInteractor> analyticsProvider) {
    return new PaywallViewModel_Factory(savedStateHandleProvider, subscriptionRepositoryProvider, getUsedPremiumFeaturesUseCaseProvider, formatterProvider, analyticsProvider);
  }

  /**
   * Builds the view model from values already in hand, bypassing the providers. The formatter and
   * analytics parameters correspond to formatterProvider and analyticsProvider.
   */
  public static PaywallViewModel newInstance(SavedStateHandle savedStateHandle,
      SubscriptionRepositoryRefactored subscriptionRepository,
      GetUsedPremiumFeaturesUseCase getUsedPremiumFeaturesUseCase,
      PayWallV3StringFormatter formatter, FreeTrialPayWallV3AnalyticsInteractor analytics) {
    return new PaywallViewModel(savedStateHandle, subscriptionRepository, getUsedPremiumFeaturesUseCase, formatter, analytics);
  }
}
