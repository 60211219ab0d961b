/*
 * Creates GetGiftsForTagUseCase instances from a gift repository, a gift mapper and an order
 * repository. The constructor saves the providers, and they are resolved only when get() runs.
 * get() then calls newInstance to build the use case.
 */
package com.jalmevel.android.use_cases.gifting;

import com.jalmevel.android.repositories.GiftRepository;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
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
public final class GetGiftsForTagUseCase_Factory implements Factory<GetGiftsForTagUseCase> {
  private final Provider<GiftRepository> giftsRepositoryProvider;

  private final Provider<ApiGiftToUiMapper> giftsMapperProvider;

  private final Provider<OrderRepositoryRefactored> orderRepositoryProvider;

  public GetGiftsForTagUseCase_Factory(Provider<GiftRepository> giftsRepositoryProvider,
      Provider<ApiGiftToUiMapper> giftsMapperProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryProvider) {
    this.giftsRepositoryProvider = giftsRepositoryProvider;
    this.giftsMapperProvider = giftsMapperProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public GetGiftsForTagUseCase get() {
    // Resolution happens on each call, left to right. When FlowerShopBlocksUseCase_Factory's
    // provider is backed by this factory, building a flower shop use case also runs these three
    // lookups.
    return newInstance(giftsRepositoryProvider.get(), giftsMapperProvider.get(), orderRepositoryProvider.get());
  }

  public static GetGiftsForTagUseCase_Factory create(
      Provider<GiftRepository> giftsRepositoryProvider, Provider<ApiGiftToUiMapper> giftsMapperProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryProvider) {
    return new GetGiftsForTagUseCase_Factory(giftsRepositoryProvider, giftsMapperProvider, orderRepositoryProvider);
  }

  // The mapper comes before the order repository, the reverse of GetGiftSuggestionsUseCase's
  // newInstance. Keep this order in step with the GetGiftsForTagUseCase constructor.
  public static GetGiftsForTagUseCase newInstance(GiftRepository giftsRepository,
      ApiGiftToUiMapper giftsMapper, OrderRepositoryRefactored orderRepository) {
    return new GetGiftsForTagUseCase(giftsRepository, giftsMapper, orderRepository);
  }
}
