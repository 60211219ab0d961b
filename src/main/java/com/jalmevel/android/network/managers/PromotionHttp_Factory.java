/*
 * Dagger factory that builds PromotionHttp from a RestApi and an ErrorBuilder, each supplied by
 * its own Provider. The qualifier metadata names RestApiService, matching the qualifier on
 * PromotionHttp's RestApi parameter. create stores the providers, get resolves both and hands them
 * to newInstance, and newInstance calls the constructor directly.
 */
package com.jalmevel.android.network.managers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.jalmevel.android.di.RestApiService")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PromotionHttp_Factory implements Factory<PromotionHttp> {
  private final Provider<RestApi> apiProvider;

  private final Provider<ErrorBuilder> errorBuilderProvider;

  public PromotionHttp_Factory(Provider<RestApi> apiProvider,
      Provider<ErrorBuilder> errorBuilderProvider) {
    this.apiProvider = apiProvider;
    this.errorBuilderProvider = errorBuilderProvider;
  }

  @Override
  public PromotionHttp get() {
    // The providers are asked again on every call, so each get returns a new PromotionHttp whose
    // dependencies are shared only if the providers are scoped.
    return newInstance(apiProvider.get(), errorBuilderProvider.get());
  }

  public static PromotionHttp_Factory create(Provider<RestApi> apiProvider,
      Provider<ErrorBuilder> errorBuilderProvider) {
    return new PromotionHttp_Factory(apiProvider, errorBuilderProvider);
  }

  public static PromotionHttp newInstance(RestApi api, ErrorBuilder errorBuilder) {
    return new PromotionHttp(api, errorBuilder);
  }
}
