/*
 * Dagger factory for ApiGiftToUiMapper. It holds providers for an ApiGiftTagToUiMapper and a
 * GiftFlowFormatter. get() resolves both and passes them to newInstance, which calls the mapper
 * constructor. create() builds a new factory around the two providers.
 */
package com.jalmevel.android.repositories.mapper.gifts;

import com.jalmevel.android.use_cases.gifting.GiftFlowFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiGiftToUiMapper_Factory implements Factory<ApiGiftToUiMapper> {
  private final Provider<ApiGiftTagToUiMapper> giftTagMapperProvider;

  private final Provider<GiftFlowFormatter> formatterProvider;

  public ApiGiftToUiMapper_Factory(Provider<ApiGiftTagToUiMapper> giftTagMapperProvider,
      Provider<GiftFlowFormatter> formatterProvider) {
    this.giftTagMapperProvider = giftTagMapperProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public ApiGiftToUiMapper get() {
    // Both providers are asked again on every call, tag mapper first, so each get() returns a new
    // ApiGiftToUiMapper. Whether the tag mapper and formatter are shared across mappers depends on
    // how their providers are scoped.
    return newInstance(giftTagMapperProvider.get(), formatterProvider.get());
  }

  public static ApiGiftToUiMapper_Factory create(
      Provider<ApiGiftTagToUiMapper> giftTagMapperProvider,
      Provider<GiftFlowFormatter> formatterProvider) {
    return new ApiGiftToUiMapper_Factory(giftTagMapperProvider, formatterProvider);
  }

  public static ApiGiftToUiMapper newInstance(ApiGiftTagToUiMapper giftTagMapper,
      GiftFlowFormatter formatter) {
    return new ApiGiftToUiMapper(giftTagMapper, formatter);
  }
}
