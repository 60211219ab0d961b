/*
 * Supplies GiftDetailsViewModel_AssistedFactory instances to the dependency graph. It holds five
 * providers, one per dependency of the view model, and passes the provider objects themselves, not
 * their values, to each factory it builds, so no dependency is resolved when get is called. The
 * static create wraps a set of providers in this class, and newInstance builds a factory directly;
 * get goes through newInstance so both paths wire the factory the same way.
 */
package com.jalmevel.android.ui.gifting.details.viewmodel;

import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.ui.gifting.analytics.GiftingUpSellsAnalyticsInteractor;
import com.jalmevel.android.use_cases.gifting.GetGiftSuggestionsUseCase;
import com.jalmevel.android.use_cases.gifting.GiftDetailsBlocksUseCase;
import com.jalmevel.android.use_cases.gifting.GiftFlowFormatter;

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
public final class GiftDetailsViewModel_AssistedFactory_Factory implements Factory<GiftDetailsViewModel_AssistedFactory> {
  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  private final Provider<GiftDetailsBlocksUseCase> giftDetailsBlocksUseCaseProvider;

  private final Provider<GetGiftSuggestionsUseCase> getGiftSuggestionsUseCaseProvider;

  private final Provider<GiftingUpSellsAnalyticsInteractor> analyticsInteractorProvider;

  private final Provider<GiftFlowFormatter> formatterProvider;

  public GiftDetailsViewModel_AssistedFactory_Factory(
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<GiftDetailsBlocksUseCase> giftDetailsBlocksUseCaseProvider,
      Provider<GetGiftSuggestionsUseCase> getGiftSuggestionsUseCaseProvider,
      Provider<GiftingUpSellsAnalyticsInteractor> analyticsInteractorProvider,
      Provider<GiftFlowFormatter> formatterProvider) {
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.giftDetailsBlocksUseCaseProvider = giftDetailsBlocksUseCaseProvider;
    this.getGiftSuggestionsUseCaseProvider = getGiftSuggestionsUseCaseProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
    this.formatterProvider = formatterProvider;
  }

  // Returns a new assisted factory on every call; nothing is cached, so two calls give two
  // distinct factories that share the same providers.
  @Override
  public GiftDetailsViewModel_AssistedFactory get() {
    // Argument order follows newInstance's parameters; since each provider has a different type
    // argument, swapping two would fail to compile rather than misroute a dependency.
    return newInstance(paymentRepositoryRefactoredProvider, giftDetailsBlocksUseCaseProvider, getGiftSuggestionsUseCaseProvider, analyticsInteractorProvider, formatterProvider);
  }

  // Equivalent to calling the constructor; the providers are stored, not invoked.
  public static GiftDetailsViewModel_AssistedFactory_Factory create(
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<GiftDetailsBlocksUseCase> giftDetailsBlocksUseCaseProvider,
      Provider<GetGiftSuggestionsUseCase> getGiftSuggestionsUseCaseProvider,
      Provider<GiftingUpSellsAnalyticsInteractor> analyticsInteractorProvider,
      Provider<GiftFlowFormatter> formatterProvider) {
    return new GiftDetailsViewModel_AssistedFactory_Factory(paymentRepositoryRefactoredProvider, giftDetailsBlocksUseCaseProvider, getGiftSuggestionsUseCaseProvider, analyticsInteractorProvider, formatterProvider);
  }

  // Lets callers build a factory from providers without first creating this class; it only
  // forwards them to the assisted factory's constructor.
  public static GiftDetailsViewModel_AssistedFactory newInstance(
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactored,
      Provider<GiftDetailsBlocksUseCase> giftDetailsBlocksUseCase,
      Provider<GetGiftSuggestionsUseCase> getGiftSuggestionsUseCase,
      Provider<GiftingUpSellsAnalyticsInteractor> analyticsInteractor,
      Provider<GiftFlowFormatter> formatter) {
    return new GiftDetailsViewModel_AssistedFactory(paymentRepositoryRefactored, giftDetailsBlocksUseCase, getGiftSuggestionsUseCase, analyticsInteractor, formatter);
  }
}
