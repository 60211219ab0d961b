/*
 * Produces GetProfileSuggestedGiftsUseCase objects from a gift repository, a gift mapper and a
 * GetAreGiftsSupportedForAddressUseCase. The three providers are stored and resolved together in
 * get() on each call. The results go to newInstance for the constructor call, and create is a
 * static form of the constructor.
 */
package com.jalmevel.android.use_cases.gifting;

import com.jalmevel.android.repositories.GiftRepository;
import com.jalmevel.android.repositories.mapper.gifts.ApiGiftToUiMapper;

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
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class GetProfileSuggestedGiftsUseCase_Factory implements Factory<GetProfileSuggestedGiftsUseCase> {
  private final Provider<GiftRepository> giftRepositoryProvider;

  private final Provider<ApiGiftToUiMapper> giftMapperProvider;

  // Supplies a use case rather than a repository. When it is backed by
  // GetAreGiftsSupportedForAddressUseCase_Factory, each get() here also resolves a second gift
  // repository and a GetUserCountryUseCase, so the gift repository is requested twice per call.
  private final Provider<GetAreGiftsSupportedForAddressUseCase> getAreGiftsSupportedForAddressUseCaseProvider;

  public GetProfileSuggestedGiftsUseCase_Factory(
      Provider<GiftRepository> giftRepositoryProvider, Provider<ApiGiftToUiMapper> giftMapperProvider,
      Provider<GetAreGiftsSupportedForAddressUseCase> getAreGiftsSupportedForAddressUseCaseProvider) {
    this.giftRepositoryProvider = giftRepositoryProvider;
    this.giftMapperProvider = giftMapperProvider;
    this.getAreGiftsSupportedForAddressUseCaseProvider = getAreGiftsSupportedForAddressUseCaseProvider;
  }

  @Override
  public GetProfileSuggestedGiftsUseCase get() {
    // The address-support provider is queried last, so a failure in the repository or mapper
    // provider means it is never asked.
    return newInstance(giftRepositoryProvider.get(), giftMapperProvider.get(), getAreGiftsSupportedForAddressUseCaseProvider.get());
  }

  public static GetProfileSuggestedGiftsUseCase_Factory create(
      Provider<GiftRepository> giftRepositoryProvider, Provider<ApiGiftToUiMapper> giftMapperProvider,
      Provider<GetAreGiftsSupportedForAddressUseCase> getAreGiftsSupportedForAddressUseCaseProvider) {
    return new GetProfileSuggestedGiftsUseCase_Factory(giftRepositoryProvider, giftMapperProvider, getAreGiftsSupportedForAddressUseCaseProvider);
  }

  // Arguments go straight to the constructor, and nothing is validated or cached. Two calls with
  // the same dependencies therefore give two separate use cases.
  public static GetProfileSuggestedGiftsUseCase newInstance(GiftRepository giftRepository,
      ApiGiftToUiMapper giftMapper,
      GetAreGiftsSupportedForAddressUseCase areGiftsSupportedForAddressUseCase) {
    return new GetProfileSuggestedGiftsUseCase(giftRepository, giftMapper, areGiftsSupportedForAddressUseCase);
  }
}
