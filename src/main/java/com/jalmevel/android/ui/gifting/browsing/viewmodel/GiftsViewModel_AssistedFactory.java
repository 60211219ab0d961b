/*
 * Creates GiftsViewModel objects that need one runtime value, the GiftScreenParams, alongside ten
 * graph-supplied dependencies. The constructor only stores providers. Each create call resolves
 * all ten and bundles the params into a fresh SavedStateHandle before calling the view model
 * constructor.
 */
package com.jalmevel.android.ui.gifting.browsing.viewmodel;

import com.jalmevel.android.repositories.GiftRepository;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.ui.gifting.analytics.GiftingUpSellsAnalyticsInteractor;
import com.jalmevel.android.ui.gifting.host.GiftScreenParams;
import com.jalmevel.android.use_cases.gifting.GetAllGiftsUseCase;
import com.jalmevel.android.use_cases.gifting.GetGiftTagCategoriesUseCase;
import com.jalmevel.android.use_cases.gifting.GetGiftTagsUseCase;
import com.jalmevel.android.use_cases.gifting.GetGiftsForTagUseCase;
import com.jalmevel.android.use_cases.gifting.GetRecommendedGiftsUseCase;
import com.jalmevel.android.use_cases.gifting.GiftFlowFormatter;

import androidx.lifecycle.SavedStateHandle;

import java.util.Collections;

import javax.inject.Inject;
import javax.inject.Provider;

public final class GiftsViewModel_AssistedFactory {
  /**
   * Providers rather than resolved objects are held, so every create call obtains its dependencies
   * at that moment instead of when the factory is constructed.
   */
  private final Provider<GetAllGiftsUseCase> getAllGiftsUseCase;

  private final Provider<GiftingUpSellsAnalyticsInteractor> analyticsInteractor;

  private final Provider<ProductRepositoryRefactored> productRepository;

  private final Provider<GiftFlowFormatter> formatter;

  private final Provider<GiftRepository> giftRepository;

  private final Provider<GetGiftTagsUseCase> getGiftTagsUseCase;

  private final Provider<GetGiftTagCategoriesUseCase> getGiftTagCategoriesUseCase;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactored;

  private final Provider<GetRecommendedGiftsUseCase> getRecommendedGiftsUseCase;

  private final Provider<GetGiftsForTagUseCase> getGiftsForTagUseCase;

  /**
   * Marked for injection so the graph can build this factory itself, as
   * GiftsViewModel_AssistedFactory_Factory does.
   */
  @Inject
  public GiftsViewModel_AssistedFactory(Provider<GetAllGiftsUseCase> getAllGiftsUseCase,
      Provider<GiftingUpSellsAnalyticsInteractor> analyticsInteractor,
      Provider<ProductRepositoryRefactored> productRepository,
      Provider<GiftFlowFormatter> formatter, Provider<GiftRepository> giftRepository,
      Provider<GetGiftTagsUseCase> getGiftTagsUseCase,
      Provider<GetGiftTagCategoriesUseCase> getGiftTagCategoriesUseCase,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactored,
      Provider<GetRecommendedGiftsUseCase> getRecommendedGiftsUseCase,
      Provider<GetGiftsForTagUseCase> getGiftsForTagUseCase) {
    this.getAllGiftsUseCase = getAllGiftsUseCase;
    this.analyticsInteractor = analyticsInteractor;
    this.productRepository = productRepository;
    this.formatter = formatter;
    this.giftRepository = giftRepository;
    this.getGiftTagsUseCase = getGiftTagsUseCase;
    this.getGiftTagCategoriesUseCase = getGiftTagCategoriesUseCase;
    this.paymentRepositoryRefactored = paymentRepositoryRefactored;
    this.getRecommendedGiftsUseCase = getRecommendedGiftsUseCase;
    this.getGiftsForTagUseCase = getGiftsForTagUseCase;
  }

  /**
   * Example: create(p) yields a view model whose SavedStateHandle starts with exactly one entry,
   * "params" mapped to p.
   */
  public GiftsViewModel create(GiftScreenParams screenInitParams) {
    // Each call builds a new SavedStateHandle and a new view model, resolving the providers in
    // parameter order. If one throws, no view model is made.
    return new GiftsViewModel(new SavedStateHandle(Collections.singletonMap("params", screenInitParams)), getAllGiftsUseCase.get(), analyticsInteractor.get(), productRepository.get(), formatter.get(), giftRepository.get(), getGiftTagsUseCase.get(), getGiftTagCategoriesUseCase.get(), paymentRepositoryRefactored.get(), getRecommendedGiftsUseCase.get(), getGiftsForTagUseCase.get());
  }
}
