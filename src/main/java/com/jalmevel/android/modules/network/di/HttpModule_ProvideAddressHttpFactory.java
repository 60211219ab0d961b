/*
 * Supplies AddressHttp to Dagger by passing the qualified RestApi to
 * HttpModule.provideAddressHttp. get resolves the RestApi on each call and forwards it to the
 * static provideAddressHttp.
 */
package com.jalmevel.android.modules.network.di;

import com.jalmevel.android.modules.network.api.RestApi;
import com.jalmevel.android.modules.network.http.AddressHttp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope leads the component to reuse one AddressHttp; RestApiService is the only
 * qualifier involved in this binding.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.jalmevel.android.modules.network.di.RestApiService")
@DaggerGenerated
public final class HttpModule_ProvideAddressHttpFactory implements Factory<AddressHttp> {
  private final HttpModule module;

  /**
   * The RestApi is held as a provider, so it is resolved only when get runs.
   */
  private final Provider<RestApi> apiProvider;

  public HttpModule_ProvideAddressHttpFactory(HttpModule module, Provider<RestApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public AddressHttp get() {
    return provideAddressHttp(module, apiProvider.get());
  }

  public static HttpModule_ProvideAddressHttpFactory create(HttpModule module,
      Provider<RestApi> apiProvider) {
    return new HttpModule_ProvideAddressHttpFactory(module, apiProvider);
  }

  /**
   * A null result from the module raises a NullPointerException instead of being injected.
   */
  public static AddressHttp provideAddressHttp(HttpModule instance, RestApi api) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddressHttp(api));
  }
}
