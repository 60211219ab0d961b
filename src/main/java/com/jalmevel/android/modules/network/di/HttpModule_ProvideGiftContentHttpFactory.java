/*
 * Produces GiftContentHttp for injection by passing a RestApi from its provider into
 * HttpModule.provideGiftContentHttp and checking the result for null.
 */
package com.jalmevel.android.modules.network.di;

import com.jalmevel.android.modules.network.api.RestApi;
import com.jalmevel.android.modules.network.http.GiftContentHttp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.jalmevel.android.modules.network.di.RestApiService")
@DaggerGenerated
public final class HttpModule_ProvideGiftContentHttpFactory implements Factory<GiftContentHttp> {
  private final HttpModule module;

  /**
   * Held as a Provider rather than a RestApi, so the api is looked up only when get runs. This
   * lets the factory exist before any RestApi has been created.
   */
  private final Provider<RestApi> apiProvider;

  public HttpModule_ProvideGiftContentHttpFactory(HttpModule module,
      Provider<RestApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  /**
   * Every call runs the module method again, and no instance is kept here.
   */
  @Override
  public GiftContentHttp get() {
    return provideGiftContentHttp(module, apiProvider.get());
  }

  public static HttpModule_ProvideGiftContentHttpFactory create(HttpModule module,
      Provider<RestApi> apiProvider) {
    return new HttpModule_ProvideGiftContentHttpFactory(module, apiProvider);
  }

  public static GiftContentHttp provideGiftContentHttp(HttpModule instance, RestApi api) {
    return Preconditions.checkNotNullFromProvides(instance.provideGiftContentHttp(api));
  }
}
