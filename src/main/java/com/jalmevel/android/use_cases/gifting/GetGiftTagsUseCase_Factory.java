/*
 * Builds GetGiftTagsUseCase from a gift repository, a tag mapper and an order repository. get()
 * asks each provider on every call, in field order, and passes the results to newInstance. create
 * wraps the constructor.
 */
package com.jalmevel.android.use_cases.gifting;

import com.jalmevel.android.repositories.GiftRepository;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.mapper.gifts.ApiGiftTagToUiMapper;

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
public final class GetGiftTagsUseCase_Factory implements Factory<GetGiftTagsUseCase> {
  private final Provider<GiftRepository> giftRepositoryProvider;

  // Holds ApiGiftTagToUiMapper, a different type from the ApiGiftToUiMapper used by the gift-list
  // factories around it, so the two cannot be swapped.
  private final Provider<ApiGiftTagToUiMapper> tagsMapperProvider;

  private final Provider<OrderRepositoryRefactored> orderRepositoryProvider;

  public GetGiftTagsUseCase_Factory(Provider<GiftRepository> giftRepositoryProvider,
      Provider<ApiGiftTagToUiMapper> tagsMapperProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryProvider) {
    this.giftRepositoryProvider = giftRepositoryProvider;
    this.tagsMapperProvider = tagsMapperProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public GetGiftTagsUseCase get() {
    // The mapper comes before the order repository here, matching this use case's constructor. A
    // lookup failure in the gift repository provider prevents the other two from being queried.
    return newInstance(giftRepositoryProvider.get(), tagsMapperProvider.get(), orderRepositoryProvider.get());
  }

  public static GetGiftTagsUseCase_Factory create(Provider<GiftRepository> giftRepositoryProvider,
      Provider<ApiGiftTagToUiMapper> tagsMapperProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryProvider) {
    return new GetGiftTagsUseCase_Factory(giftRepositoryProvider, tagsMapperProvider, orderRepositoryProvider);
  }

  // Constructs the use case directly from supplied instances, so no provider is consulted and each
  // call yields a separate object.
  public static GetGiftTagsUseCase newInstance(GiftRepository giftRepository,
      ApiGiftTagToUiMapper tagsMapper, OrderRepositoryRefactored orderRepository) {
    return new GetGiftTagsUseCase(giftRepository, tagsMapper, orderRepository);
  }
}
