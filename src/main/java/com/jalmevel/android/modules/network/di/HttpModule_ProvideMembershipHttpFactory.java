/*
 * Passes the RestApi into HttpModule.provideMembershipHttp to obtain a MembershipHttp for the
 * injection graph, and rejects a null result.
 */
package com.jalmevel.android.modules.network.di;

import com.jalmevel.android.modules.network.api.RestApi;
import com.jalmevel.android.modules.network.http.MembershipHttp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.jalmevel.android.modules.network.di.RestApiService")
@DaggerGenerated
public final class HttpModule_ProvideMembershipHttpFactory implements Factory<MembershipHttp> {
  private final HttpModule module;

  private final Provider<RestApi> apiProvider;

  /**
   * Stores the module and provider without checks or lookups. No RestApi is requested until get
   * runs.
   */
  public HttpModule_ProvideMembershipHttpFactory(HttpModule module,
      Provider<RestApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  /**
   * Each call resolves the RestApi and invokes the module again. Repeated calls may therefore
   * return distinct MembershipHttp objects unless the module or the holder of this factory reuses
   * one.
   */
  @Override
  public MembershipHttp get() {
    return provideMembershipHttp(module, apiProvider.get());
  }

  public static HttpModule_ProvideMembershipHttpFactory create(HttpModule module,
      Provider<RestApi> apiProvider) {
    return new HttpModule_ProvideMembershipHttpFactory(module, apiProvider);
  }

  public static MembershipHttp provideMembershipHttp(HttpModule instance, RestApi api) {
    return Preconditions.checkNotNullFromProvides(instance.provideMembershipHttp(api));
  }
}
