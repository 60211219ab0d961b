/*
 * Obtains ProductHttp by calling HttpModule.provideProductHttp with a RestApi drawn from its
 * provider at the moment get is invoked.
 */
package com.jalmevel.android.modules.network.di;

import com.jalmevel.android.modules.network.api.RestApi;
import com.jalmevel.android.modules.network.http.ProductHttp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.jalmevel.android.modules.network.di.RestApiService")
@DaggerGenerated
public final class HttpModule_ProvideProductHttpFactory implements Factory<ProductHttp> {
  /**
   * Fixed at construction. A null module is not caught here and surfaces as a NullPointerException
   * on the first get.
   */
  private final HttpModule module;

  private final Provider<RestApi> apiProvider;

  public HttpModule_ProvideProductHttpFactory(HttpModule module, Provider<RestApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ProductHttp get() {
    return provideProductHttp(module, apiProvider.get());
  }

  public static HttpModule_ProvideProductHttpFactory create(HttpModule module,
      Provider<RestApi> apiProvider) {
    return new HttpModule_ProvideProductHttpFactory(module, apiProvider);
  }

  /**
   * Exceptions thrown by the module method pass through unchanged. Only a null result is turned
   * into a NullPointerException.
   */
  public static ProductHttp provideProductHttp(HttpModule instance, RestApi api) {
    return Preconditions.checkNotNullFromProvides(instance.provideProductHttp(api));
  }
}
