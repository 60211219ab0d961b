/*
 * Builds a RefreshGiftsContentCacheUseCase for Dagger from three other use cases in this package:
 * recommended gifts, gift tags and the gift flow display. Those have their own factories, so
 * calling get here can construct a whole chain. That chain can include the six dependencies behind
 * GetRecommendedGiftsUseCase and the five behind ShowGiftFlowUseCase.
 */
package com.jalmevel.android.use_cases.gifting;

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
public final class RefreshGiftsContentCacheUseCase_Factory implements Factory<RefreshGiftsContentCacheUseCase> {
  private final Provider<GetRecommendedGiftsUseCase> getRecommendedGiftsUseCaseProvider;

  private final Provider<GetGiftTagsUseCase> getGiftTagsUseCaseProvider;

  private final Provider<ShowGiftFlowUseCase> showGiftFlowUseCaseProvider;

  public RefreshGiftsContentCacheUseCase_Factory(
      Provider<GetRecommendedGiftsUseCase> getRecommendedGiftsUseCaseProvider,
      Provider<GetGiftTagsUseCase> getGiftTagsUseCaseProvider,
      Provider<ShowGiftFlowUseCase> showGiftFlowUseCaseProvider) {
    this.getRecommendedGiftsUseCaseProvider = getRecommendedGiftsUseCaseProvider;
    this.getGiftTagsUseCaseProvider = getGiftTagsUseCaseProvider;
    this.showGiftFlowUseCaseProvider = showGiftFlowUseCaseProvider;
  }

  // Resolves the recommended-gifts provider first, then the tags provider, then the show-gift-flow
  // provider, matching the constructor's parameter order; each call produces a new use case.
  @Override
  public RefreshGiftsContentCacheUseCase get() {
    return newInstance(getRecommendedGiftsUseCaseProvider.get(), getGiftTagsUseCaseProvider.get(), showGiftFlowUseCaseProvider.get());
  }

  public static RefreshGiftsContentCacheUseCase_Factory create(
      Provider<GetRecommendedGiftsUseCase> getRecommendedGiftsUseCaseProvider,
      Provider<GetGiftTagsUseCase> getGiftTagsUseCaseProvider,
      Provider<ShowGiftFlowUseCase> showGiftFlowUseCaseProvider) {
    return new RefreshGiftsContentCacheUseCase_Factory(getRecommendedGiftsUseCaseProvider, getGiftTagsUseCaseProvider, showGiftFlowUseCaseProvider);
  }

  // Accepts ready instances so the refresh use case can be built without going through providers.
  public static RefreshGiftsContentCacheUseCase newInstance(
      GetRecommendedGiftsUseCase getRecommendedGiftsUseCase,
      GetGiftTagsUseCase getGiftTagsUseCase, ShowGiftFlowUseCase showGiftFlowUseCase) {
    return new RefreshGiftsContentCacheUseCase(getRecommendedGiftsUseCase, getGiftTagsUseCase, showGiftFlowUseCase);
  }
}
