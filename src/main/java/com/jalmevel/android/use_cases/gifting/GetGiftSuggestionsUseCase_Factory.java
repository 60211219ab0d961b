/*
 * Makes GetGiftSuggestionsUseCase instances from a gift repository, an order repository and a gift
 * mapper. The constructor stores the three providers, and get() resolves them on demand and
 * forwards the results to newInstance. create is a static equivalent of the constructor.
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
public final class GetGiftSuggestionsUseCase_Factory implements Factory<GetGiftSuggestionsUseCase> {
  private final Provider<GiftRepository> giftsRepositoryProvider;

  private final Provider<OrderRepositoryRefactored> orderRepositoryProvider;

  private final Provider<ApiGiftToUiMapper> giftsMapperProvider;

  public GetGiftSuggestionsUseCase_Factory(Provider<GiftRepository> giftsRepositoryProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryProvider,
      Provider<ApiGiftToUiMapper> giftsMapperProvider) {
    this.giftsRepositoryProvider = giftsRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.giftsMapperProvider = giftsMapperProvider;
  }

  @Override
  public GetGiftSuggestionsUseCase get() {
    // The order here is gift repository, order repository, mapper. That differs from
    // GetAllGiftsUseCase_Factory, which places the mapper before the order repository, and it must
    // follow this use case's constructor.
    return newInstance(giftsRepositoryProvider.get(), orderRepositoryProvider.get(), giftsMapperProvider.get());
  }

  public static GetGiftSuggestionsUseCase_Factory create(
      Provider<GiftRepository> giftsRepositoryProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryProvider,
      Provider<ApiGiftToUiMapper> giftsMapperProvider) {
    return new GetGiftSuggestionsUseCase_Factory(giftsRepositoryProvider, orderRepositoryProvider, giftsMapperProvider);
  }

  // No provider is involved here, so dependencies can be built once and passed to several calls.
  // Each call still creates a new use case.
  public static GetGiftSuggestionsUseCase newInstance(GiftRepository giftsRepository,
      OrderRepositoryRefactored orderRepository, ApiGiftToUiMapper giftsMapper) {
    return new GetGiftSuggestionsUseCase(giftsRepository, orderRepository, giftsMapper);
  }
}
