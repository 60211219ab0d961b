/*
 * Builds MembershipIntroViewModel from four dependencies, each held as a provider. create() wraps
 * the providers in a factory. Each get() resolves every provider once and passes the results to
 * newInstance, which calls the ViewModel constructor. The factory keeps nothing but the provider
 * references, so whether two ViewModels share a formatter or use case depends on how each provider
 * is bound, not on this class.
 */
package com.jalmevel.android.ui.paywall.membership.paywall2024.v1.intro.viewmodel;

import androidx.lifecycle.SavedStateHandle;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MembershipIntroViewModel_Factory implements Factory<MembershipIntroViewModel> {
  // Providers are stored instead of values, so nothing is resolved until get() runs.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PayWallV3StringFormatter> formatterProvider;

  private final Provider<GetUsedPremiumFeaturesUseCase> getUsedPremiumFeaturesUseCaseProvider;

  private final Provider<FreeTrialPayWallV3AnalyticsInteractor> analyticsProvider;

  public MembershipIntroViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PayWallV3StringFormatter> formatterProvider,
      Provider<GetUsedPremiumFeaturesUseCase> getUsedPremiumFeaturesUseCaseProvider,
      Provider<FreeTrialPayWallV3AnalyticsInteractor> analyticsProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.formatterProvider = formatterProvider;
    this.getUsedPremiumFeaturesUseCaseProvider = getUsedPremiumFeaturesUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public MembershipIntroViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in parameter order:
    // handle, formatter, use case, then analytics. If one throws, construction stops before the
    // later providers are asked, and each successful call yields a new ViewModel.
    return newInstance(savedStateHandleProvider.get(), formatterProvider.get(), getUsedPremiumFeaturesUseCaseProvider.get(), analyticsProvider.get());
  }

  public static MembershipIntroViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PayWallV3StringFormatter> formatterProvider,
      Provider<GetUsedPremiumFeaturesUseCase> getUsedPremiumFeaturesUseCaseProvider,
      Provider<FreeTrialPayWallV3AnalyticsInteractor> analyticsProvider) {
    return new MembershipIntroViewModel_Factory(savedStateHandleProvider, formatterProvider, getUsedPremiumFeaturesUseCaseProvider, analyticsProvider);
  }

  // Static path for callers that already hold resolved dependencies. The argument order must match
  // the ViewModel constructor's parameter order.
  public static MembershipIntroViewModel newInstance(SavedStateHandle savedStateHandle,
      PayWallV3StringFormatter formatter, GetUsedPremiumFeaturesUseCase getUsedPremiumFeaturesUseCase,
      FreeTrialPayWallV3AnalyticsInteractor analytics) {
    return new MembershipIntroViewModel(savedStateHandle, formatter, getUsedPremiumFeaturesUseCase, analytics);
  }
}
