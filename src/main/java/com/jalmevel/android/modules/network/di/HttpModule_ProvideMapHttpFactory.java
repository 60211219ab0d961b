/*
 * Yields MapHttp from the CMSApi client, the same client type that CmsHttp is built from, by
 * calling HttpModule.provideMapHttp. get resolves the CMSApi only when called. The static
 * provideMapHttp performs the module call and null check for callers that already have a client.
 */
package com.jalmevel.android.modules.network.di;

import com.jalmevel.android.modules.network.api.CMSApi;
import com.jalmevel.android.modules.network.http.MapHttp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.jalmevel.android.modules.network.di.CmsApiService")
@DaggerGenerated
public final class HttpModule_ProvideMapHttpFactory implements Factory<MapHttp> {
  private final HttpModule module;

  private final Provider<CMSApi> apiProvider;

  public HttpModule_ProvideMapHttpFactory(HttpModule module, Provider<CMSApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public MapHttp get() {
    return provideMapHttp(module, apiProvider.get());
  }

  public static HttpModule_ProvideMapHttpFactory create(HttpModule module,
      Provider<CMSApi> apiProvider) {
    return new HttpModule_ProvideMapHttpFactory(module, apiProvider);
  }

  /**
   * If provideMapHttp returned null, this throws NullPointerException instead of passing the null
   * on to consumers.
   */
  public static MapHttp provideMapHttp(HttpModule instance, CMSApi api) {
    return Preconditions.checkNotNullFromProvides(instance.provideMapHttp(api));
  }
}
