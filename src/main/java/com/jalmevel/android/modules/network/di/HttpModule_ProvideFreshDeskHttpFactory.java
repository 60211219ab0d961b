/*
 * Supplies FreshDeskHttp through HttpModule.provideFreshDeskHttp, building it from the
 * RestApi3rdParty client rather than the main RestApi. The instance path is create, then get,
 * which resolves the client and delegates. The static path takes a client the caller already
 * holds.
 */
package com.jalmevel.android.modules.network.di;

import com.jalmevel.android.modules.network.api.RestApi3rdParty;
import com.jalmevel.android.modules.network.http.FreshDeskHttp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.jalmevel.android.modules.network.di.ThirdPartyApiService")
@DaggerGenerated
public final class HttpModule_ProvideFreshDeskHttpFactory implements Factory<FreshDeskHttp> {
  private final HttpModule module;

  private final Provider<RestApi3rdParty> apiProvider;

  public HttpModule_ProvideFreshDeskHttpFactory(HttpModule module,
      Provider<RestApi3rdParty> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public FreshDeskHttp get() {
    return provideFreshDeskHttp(module, apiProvider.get());
  }

  public static HttpModule_ProvideFreshDeskHttpFactory create(HttpModule module,
      Provider<RestApi3rdParty> apiProvider) {
    return new HttpModule_ProvideFreshDeskHttpFactory(module, apiProvider);
  }

  /**
   * Preconditions turns a null returned by the module into a NullPointerException, so callers of
   * this method can treat the result as non-null.
   */
  public static FreshDeskHttp provideFreshDeskHttp(HttpModule instance, RestApi3rdParty api) {
    return Preconditions.checkNotNullFromProvides(instance.provideFreshDeskHttp(api));
  }
}
