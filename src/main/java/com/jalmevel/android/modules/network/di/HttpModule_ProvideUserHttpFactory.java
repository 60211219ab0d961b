/*
 * Builds UserHttp from a RestApi and TokenPrefs via HttpModule.provideUserHttp, with the same two
 * dependencies as the device factory. Both come from providers resolved inside get. The static
 * provideUserHttp performs the module call plus the non-null check on the result.
 */
package com.jalmevel.android.modules.network.di;

import com.jalmevel.android.modules.network.api.RestApi;
import com.jalmevel.android.modules.network.http.UserHttp;
import com.jalmevel.android.modules.network.prefs.TokenPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.jalmevel.android.modules.network.di.RestApiService")
@DaggerGenerated
public final class HttpModule_ProvideUserHttpFactory implements Factory<UserHttp> {
  private final HttpModule module;

  private final Provider<RestApi> apiProvider;

  /**
   * Resolved after the api on each get, because Java evaluates arguments left to right. If the api
   * provider throws, TokenPrefs is not requested.
   */
  private final Provider<TokenPrefs> tokenPrefsProvider;

  public HttpModule_ProvideUserHttpFactory(HttpModule module, Provider<RestApi> apiProvider,
      Provider<TokenPrefs> tokenPrefsProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.tokenPrefsProvider = tokenPrefsProvider;
  }

  @Override
  public UserHttp get() {
    return provideUserHttp(module, apiProvider.get(), tokenPrefsProvider.get());
  }

  public static HttpModule_ProvideUserHttpFactory create(HttpModule module,
      Provider<RestApi> apiProvider, Provider<TokenPrefs> tokenPrefsProvider) {
    return new HttpModule_ProvideUserHttpFactory(module, apiProvider, tokenPrefsProvider);
  }

  /**
   * Takes values that are already resolved, so it runs without any providers.
   */
  public static UserHttp provideUserHttp(HttpModule instance, RestApi api, TokenPrefs tokenPrefs) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserHttp(api, tokenPrefs));
  }
}
