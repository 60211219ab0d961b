/*
 * Dependency-graph factory for GiftsViewModel_AssistedFactory. It holds ten providers and hands
 * those same provider objects, not values taken from them, to the assisted factory. No gift use
 * case, repository, formatter or analytics interactor is resolved here; that happens later, each
 * time the assisted factory's create runs with a GiftScreenParams. create and the constructor only
 * store providers, and newInstance builds the assisted factory from providers the caller supplies.
 */
package com.jalmevel.android.ui.gifting.browsing.viewmodel;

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
public final class GiftsViewModel_AssistedFactory_Factory implements Factory<GiftsViewModel_AssistedFactory> {
  /**
   * One provider per assisted-factory dependency, kept in the same order as the parameter lists of
   * the constructor, create and newInstance.
   */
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

  /**
   * Stores references only. Null providers are not checked here and would fail later, when the
   * assisted factory calls get on them.
   */
  public GiftsViewModel_AssistedFactory_Factory(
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

  /**
   * Unlike ImagePickerPresenter_Factory.get, this passes the providers through without calling
   * get, so obtaining the assisted factory calls no provider. Each call still returns a new
   * GiftsViewModel_AssistedFactory instance; sharing one is up to the binding that uses this
   * factory.
   */
  @Override
  public GiftsViewModel_AssistedFactory get() {
    return newInstance(getAllGiftsUseCaseProvider, analyticsInteractorProvider, productRepositoryProvider, formatterProvider, giftRepositoryProvider, getGiftTagsUseCaseProvider, getGiftTagCategoriesUseCaseProvider, paymentRepositoryRefactoredProvider, getRecommendedGiftsUseCaseProvider, getGiftsForTagUseCaseProvider);
  }

  /**
   * Gives the same result as calling the constructor and returns a new factory on each call.
   */
  public static GiftsViewModel_AssistedFactory_Factory create(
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
    return new GiftsViewModel_AssistedFactory_Factory(getAllGiftsUseCaseProvider, analyticsInteractorProvider, productRepositoryProvider, formatterProvider, giftRepositoryProvider, getGiftTagsUseCaseProvider, getGiftTagCategoriesUseCaseProvider, paymentRepositoryRefactoredProvider, getRecommendedGiftsUseCaseProvider, getGiftsForTagUseCaseProvider);
  }

  /**
   * Lets a caller build the assisted factory from its own providers, for example ones returning
   * fixed objects, without going through the graph.
   */
  public static GiftsViewModel_AssistedFactory newInstance(
      Provider<GetAllGiftsUseCase> getAllGiftsUseCase,
      Provider<GiftingUpSellsAnalyticsInteractor> analyticsInteractor,
      Provider<ProductRepositoryRefactored> productRepository,
      Provider<GiftFlowFormatter> formatter, Provider<GiftRepository> giftRepository,
      Provider<GetGiftTagsUseCase> getGiftTagsUseCase,
      Provider<GetGiftTagCategoriesUseCase> getGiftTagCategoriesUseCase,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactored,
      Provider<GetRecommendedGiftsUseCase> getRecommendedGiftsUseCase,
      Provider<GetGiftsForTagUseCase> getGiftsForTagUseCase) {
    // The ten providers follow the order the assisted factory's constructor declares. Each has a
    // different type argument, so a reordering that mixed two of them would not compile.
    return new GiftsViewModel_AssistedFactory(getAllGiftsUseCase, analyticsInteractor, productRepository, formatter, giftRepository, getGiftTagsUseCase, getGiftTagCategoriesUseCase, paymentRepositoryRefactored, getRecommendedGiftsUseCase, getGiftsForTagUseCase);
  }
}
