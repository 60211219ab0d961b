/*
 * Supplies ReferFriendHttp by delegating to HttpModule.provideReferFriendHttp, building it on the
 * RestApi3rdParty client rather than the main RestApi. get resolves the client from its provider
 * on each call. The static method accepts a client directly and applies the non-null check.
 */
package com.jalmevel.android.modules.network.di;

import com.jalmevel.android.modules.network.api.RestApi3rdParty;
import com.jalmevel.android.modules.network.http.ReferFriendHttp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.jalmevel.android.modules.network.di.ThirdPartyApiService")
@DaggerGenerated
public final class HttpModule_ProvideReferFriendHttpFactory implements Factory<ReferFriendHttp> {
  private final HttpModule module;

  /**
   * Provider of the third-party client. It is queried on every get, so it decides whether the same
   * client instance is reused.
   */
  private final Provider<RestApi3rdParty> apiProvider;

  public HttpModule_ProvideReferFriendHttpFactory(HttpModule module,
      Provider<RestApi3rdParty> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ReferFriendHttp get() {
    return provideReferFriendHttp(module, apiProvider.get());
  }

  public static HttpModule_ProvideReferFriendHttpFactory create(HttpModule module,
      Provider<RestApi3rdParty> apiProvider) {
    return new HttpModule_ProvideReferFriendHttpFactory(module, apiProvider);
  }

  public static ReferFriendHttp provideReferFriendHttp(HttpModule instance, RestApi3rdParty api) {
    return Preconditions.checkNotNullFromProvides(instance.provideReferFriendHttp(api));
  }
}
