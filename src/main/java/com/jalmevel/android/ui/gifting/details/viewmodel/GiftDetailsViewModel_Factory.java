/*
 * Supplies GiftDetailsViewModel instances to Dagger from six dependencies: a SavedStateHandle, the
 * payment repository, two gifting use cases, the analytics interactor and the formatter. create
 * stores the providers, get resolves each one per call and passes the results to newInstance, and
 * newInstance alone invokes the view model constructor. Nothing built is cached, so every get
 * returns a fresh GiftDetailsViewModel.
 */
package com.jalmevel.android.ui.gifting.details.viewmodel;

import androidx.lifecycle.SavedStateHandle;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class GiftDetailsViewModel_Factory implements Factory<GiftDetailsViewModel> {
  // The handle is kept as a provider so that each build asks for it again instead of reusing one
  // captured earlier.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  private final Provider<GiftDetailsBlocksUseCase> giftDetailsBlocksUseCaseProvider;

  private final Provider<GetGiftSuggestionsUseCase> getGiftSuggestionsUseCaseProvider;

  private final Provider<GiftingUpSellsAnalyticsInteractor> analyticsInteractorProvider;

  private final Provider<GiftFlowFormatter> formatterProvider;

  public GiftDetailsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<GiftDetailsBlocksUseCase> giftDetailsBlocksUseCaseProvider,
      Provider<GetGiftSuggestionsUseCase> getGiftSuggestionsUseCaseProvider,
      Provider<GiftingUpSellsAnalyticsInteractor> analyticsInteractorProvider,
      Provider<GiftFlowFormatter> formatterProvider) {
    // The providers are stored as given, with no null check, so a null one fails only when get
    // calls it.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.giftDetailsBlocksUseCaseProvider = giftDetailsBlocksUseCaseProvider;
    this.getGiftSuggestionsUseCaseProvider = getGiftSuggestionsUseCaseProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public GiftDetailsViewModel get() {
    // Arguments are evaluated left to right, so savedStateHandle is resolved first and formatter
    // last. An exception from any provider aborts the build before the constructor runs.
    return newInstance(savedStateHandleProvider.get(), paymentRepositoryRefactoredProvider.get(), giftDetailsBlocksUseCaseProvider.get(), getGiftSuggestionsUseCaseProvider.get(), analyticsInteractorProvider.get(), formatterProvider.get());
  }

  public static GiftDetailsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<GiftDetailsBlocksUseCase> giftDetailsBlocksUseCaseProvider,
      Provider<GetGiftSuggestionsUseCase> getGiftSuggestionsUseCaseProvider,
      Provider<GiftingUpSellsAnalyticsInteractor> analyticsInteractorProvider,
      Provider<GiftFlowFormatter> formatterProvider) {
    return new GiftDetailsViewModel_Factory(savedStateHandleProvider, paymentRepositoryRefactoredProvider, giftDetailsBlocksUseCaseProvider, getGiftSuggestionsUseCaseProvider, analyticsInteractorProvider, formatterProvider);
  }

  // This builds from ready objects without providers. Its parameter order must line up with the
  // GiftDetailsViewModel constructor.
  public static GiftDetailsViewModel newInstance(SavedStateHandle savedStateHandle,
      PaymentRepositoryRefactored paymentRepositoryRefactored,
      GiftDetailsBlocksUseCase giftDetailsBlocksUseCase,
      GetGiftSuggestionsUseCase getGiftSuggestionsUseCase,
      GiftingUpSellsAnalyticsInteractor analyticsInteractor, GiftFlowFormatter formatter) {
    return new GiftDetailsViewModel(savedStateHandle, paymentRepositoryRefactored, giftDetailsBlocksUseCase, getGiftSuggestionsUseCase, analyticsInteractor, formatter);
  }
}
