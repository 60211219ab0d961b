/*
 * Dagger factory that builds GooglePhotosHttp from an ErrorBuilder provider and a RestApi3rdParty
 * provider. The RestApi3rdParty provider is bound under the ThirdPartyApiService qualifier rather
 * than the RestApiService one used by the other network wrappers.
 */
package com.jalmevel.android.network.managers;

import com.jalmevel.android.modules.network.api.RestApi3rdParty;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.jalmevel.android.modules.network.di.ThirdPartyApiService")
@DaggerGenerated
public final class GooglePhotosHttp_Factory implements Factory<GooglePhotosHttp> {
  private final Provider<RestApi3rdParty> apiProvider;

  private final Provider<ErrorBuilder> errorBuilderProvider;

  public GooglePhotosHttp_Factory(Provider<RestApi3rdParty> apiProvider,
      Provider<ErrorBuilder> errorBuilderProvider) {
    this.apiProvider = apiProvider;
    this.errorBuilderProvider = errorBuilderProvider;
  }

  @Override
  public GooglePhotosHttp get() {
    // Each get() pulls a value from both providers, so how instances are shared is set by those
    // providers' scope.
    return newInstance(apiProvider.get(), errorBuilderProvider.get());
  }

  public static GooglePhotosHttp_Factory create(Provider<RestApi3rdParty> apiProvider,
      Provider<ErrorBuilder> errorBuilderProvider) {
    return new GooglePhotosHttp_Factory(apiProvider, errorBuilderProvider);
  }

  /**
   * Builds a GooglePhotosHttp directly from ready values, without providers.
   */
  public static GooglePhotosHttp newInstance(RestApi3rdParty api, ErrorBuilder errorBuilder) {
    return new GooglePhotosHttp(api, errorBuilder);
  }
}
