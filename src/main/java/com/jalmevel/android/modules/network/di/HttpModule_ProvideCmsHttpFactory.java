/*
 * Turns a CMSApi obtained from a Dagger Provider into a CmsHttp by calling
 * HttpModule.provideCmsHttp. The result is available through get for the dependency graph and
 * through a static helper for direct use.
 */
package com.jalmevel.android.modules.network.di;

import com.jalmevel.android.modules.network.api.CMSApi;
import com.jalmevel.android.modules.network.http.CmsHttp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.jalmevel.android.modules.network.di.CmsApiService")
@DaggerGenerated
public final class HttpModule_ProvideCmsHttpFactory implements Factory<CmsHttp> {
  private final HttpModule module;

  private final Provider<CMSApi> apiProvider;

  public HttpModule_ProvideCmsHttpFactory(HttpModule module, Provider<CMSApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public CmsHttp get() {
    return provideCmsHttp(module, apiProvider.get());
  }

  public static HttpModule_ProvideCmsHttpFactory create(HttpModule module,
      Provider<CMSApi> apiProvider) {
    return new HttpModule_ProvideCmsHttpFactory(module, apiProvider);
  }

  public static CmsHttp provideCmsHttp(HttpModule instance, CMSApi api) {
    return Preconditions.checkNotNullFromProvides(instance.provideCmsHttp(api));
  }
}
