/*
 * Produces FlowerShopBlocksUseCase instances from a gift repository, a GetGiftsForTagUseCase and a
 * gift mapper. Providers are stored at construction and queried only when get() is called.
 * newInstance then performs the actual constructor call.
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
public final class FlowerShopBlocksUseCase_Factory implements Factory<FlowerShopBlocksUseCase> {
  private final Provider<GiftRepository> giftRepositoryProvider;

  // Supplies another use case rather than a repository. When it is backed by
  // GetGiftsForTagUseCase_Factory, every get() here also builds a fresh GetGiftsForTagUseCase
  // along with its own three dependencies.
  private final Provider<GetGiftsForTagUseCase> getGiftsForTagUseCaseProvider;

  private final Provider<ApiGiftToUiMapper> giftsMapperProvider;

  public FlowerShopBlocksUseCase_Factory(Provider<GiftRepository> giftRepositoryProvider,
      Provider<GetGiftsForTagUseCase> getGiftsForTagUseCaseProvider,
      Provider<ApiGiftToUiMapper> giftsMapperProvider) {
    this.giftRepositoryProvider = giftRepositoryProvider;
    this.getGiftsForTagUseCaseProvider = getGiftsForTagUseCaseProvider;
    this.giftsMapperProvider = giftsMapperProvider;
  }

  @Override
  public FlowerShopBlocksUseCase get() {
    // Providers are asked in declaration order on every call, so each instance gets whatever the
    // providers hand out at that moment. The values pass through unchecked.
    return newInstance(giftRepositoryProvider.get(), getGiftsForTagUseCaseProvider.get(), giftsMapperProvider.get());
  }

  public static FlowerShopBlocksUseCase_Factory create(
      Provider<GiftRepository> giftRepositoryProvider,
      Provider<GetGiftsForTagUseCase> getGiftsForTagUseCaseProvider,
      Provider<ApiGiftToUiMapper> giftsMapperProvider) {
    return new FlowerShopBlocksUseCase_Factory(giftRepositoryProvider, getGiftsForTagUseCaseProvider, giftsMapperProvider);
  }

  public static FlowerShopBlocksUseCase newInstance(GiftRepository giftRepository,
      GetGiftsForTagUseCase getGiftsForTagUseCase, ApiGiftToUiMapper giftsMapper) {
    return new FlowerShopBlocksUseCase(giftRepository, getGiftsForTagUseCase, giftsMapper);
  }
}
