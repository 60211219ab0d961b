/*
 * Supplies GiftsViewModel instances to Dagger by gathering eleven dependencies: a
 * SavedStateHandle, the gifting use cases, the repositories, the formatter and the analytics
 * interactor. create stores one provider per dependency, get pulls a value from each and passes
 * them to newInstance, and newInstance is the only place that calls the GiftsViewModel
 * constructor. The factory keeps only the providers and never a built view model, so every get
 * call yields a newly constructed GiftsViewModel.
 */
package com.jalmevel.android.ui.gifting.browsing.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.jalmevel.android.repositories.GiftRepository;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.ui.gifting.analytics.GiftingUpSellsAnalyticsInteractor;
import com.jalmevel.android.use_cases.gifting.GetAllGiftsUseCase;
import com.jalmevel.android.use_cases.gifting.GetGiftTagCategoriesUseCase;
import com.jalmevel.android.use_cases.gifting.GetGiftTagsUseCase;
import com.jalmevel.android.use_cases.gifting.GetGiftsForTagUseCase;
import com.jalmevel.android.use_cases.gifting.GetRecommendedGiftsUseCase;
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
public final class GiftsViewModel_Factory implements Factory<GiftsViewModel> {
  // The handle is fetched on each build rather than stored as a value, so the factory never keeps
  // a handle that was given to an earlier view model.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Each provider field is final and set once in the constructor, so one factory instance always
  // wires its view models to the same providers.
  private final Provider<GetAllGiftsUseCase> getAllGiftsUseCaseProvider;

  private final Provider<GiftingUpSellsAnalyticsInteractor> analyticsInteractorProvider;

  private final Provider<ProductRepositoryRefactored> productRepositoryProvider;

  private final Provider<GiftFlowFormatter> formatterProvider;

  private final Provider<GiftRepository> giftRepositoryProvider;

  private final Provider<GetGiftTagsUseCase> getGiftTagsUseCaseProvider;

  private final Provider<GetGiftTagCategoriesUseCase> getGiftTagCategoriesUseCaseProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  private final Provider<GetRecommendedGiftsUseCase> getRecommendedGiftsUseCaseProvider;

  private final Provider<GetGiftsForTagUseCase> getGiftsForTagUseCaseProvider;

  public GiftsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetAllGiftsUseCase> getAllGiftsUseCaseProvider,
      Provider<GiftingUpSellsAnalyticsInteractor> analyticsInteractorProvider,
      Provider<ProductRepositoryRefactored> productRepositoryProvider,
      Provider<GiftFlowFormatter> formatterProvider,
      Provider<GiftRepository> giftRepositoryProvider,
      Provider<GetGiftTagsUseCase> getGiftTagsUseCaseProvider,
      Provider<GetGiftTagCategoriesUseCase> getGiftTagCategoriesUseCaseProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<GetRecommendedGiftsUseCase> getRecommendedGiftsUseCaseProvider,
      Provider<GetGiftsForTagUseCase> getGiftsForTagUseCaseProvider) {
    // The constructor does no null checks, so a null provider surfaces only as a
    // NullPointerException when get first runs.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getAllGiftsUseCaseProvider = getAllGiftsUseCaseProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.formatterProvider = formatterProvider;
    this.giftRepositoryProvider = giftRepositoryProvider;
    this.getGiftTagsUseCaseProvider = getGiftTagsUseCaseProvider;
    this.getGiftTagCategoriesUseCaseProvider = getGiftTagCategoriesUseCaseProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.getRecommendedGiftsUseCaseProvider = getRecommendedGiftsUseCaseProvider;
    this.getGiftsForTagUseCaseProvider = getGiftsForTagUseCaseProvider;
  }

  @Override
  public GiftsViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried from
    // savedStateHandle through getGiftsForTag. If one throws, the later providers are never
    // touched and no GiftsViewModel is constructed.
    return newInstance(savedStateHandleProvider.get(), getAllGiftsUseCaseProvider.get(), analyticsInteractorProvider.get(), productRepositoryProvider.get(), formatterProvider.get(), giftRepositoryProvider.get(), getGiftTagsUseCaseProvider.get(), getGiftTagCategoriesUseCaseProvider.get(), paymentRepositoryRefactoredProvider.get(), getRecommendedGiftsUseCaseProvider.get(), getGiftsForTagUseCaseProvider.get());
  }

  public static GiftsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetAllGiftsUseCase> getAllGiftsUseCaseProvider,
      Provider<GiftingUpSellsAnalyticsInteractor> analyticsInteractorProvider,
      Provider<ProductRepositoryRefactored> productRepositoryProvider,
      Provider<GiftFlowFormatter> formatterProvider,
      Provider<GiftRepository> giftRepositoryProvider,
      Provider<GetGiftTagsUseCase> getGiftTagsUseCaseProvider,
      Provider<GetGiftTagCategoriesUseCase> getGiftTagCategoriesUseCaseProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<GetRecommendedGiftsUseCase> getRecommendedGiftsUseCaseProvider,
      Provider<GetGiftsForTagUseCase> getGiftsForTagUseCaseProvider) {
    // This only wraps the constructor, so a factory made here behaves exactly like one made with
    // new.
    return new GiftsViewModel_Factory(savedStateHandleProvider, getAllGiftsUseCaseProvider, analyticsInteractorProvider, productRepositoryProvider, formatterProvider, giftRepositoryProvider, getGiftTagsUseCaseProvider, getGiftTagCategoriesUseCaseProvider, paymentRepositoryRefactoredProvider, getRecommendedGiftsUseCaseProvider, getGiftsForTagUseCaseProvider);
  }

  // This takes already resolved objects, so a GiftsViewModel can be built without any Provider.
  // The argument order must match the GiftsViewModel constructor exactly.
  public static GiftsViewModel newInstance(SavedStateHandle savedStateHandle,
      GetAllGiftsUseCase getAllGiftsUseCase, GiftingUpSellsAnalyticsInteractor analyticsInteractor,
      ProductRepositoryRefactored productRepository, GiftFlowFormatter formatter,
      GiftRepository giftRepository, GetGiftTagsUseCase getGiftTagsUseCase,
      GetGiftTagCategoriesUseCase getGiftTagCategoriesUseCase,
      PaymentRepositoryRefactored paymentRepositoryRefactored,
      GetRecommendedGiftsUseCase getRecommendedGiftsUseCase,
      GetGiftsForTagUseCase getGiftsForTagUseCase) {
    return new GiftsViewModel(savedStateHandle, getAllGiftsUseCase, analyticsInteractor, productRepository, formatter, giftRepository, getGiftTagsUseCase, getGiftTagCategoriesUseCase, paymentRepositoryRefactored, getRecommendedGiftsUseCase, getGiftsForTagUseCase);
  }
}
