/*
 * Builds UserHttp objects for Dagger from two providers, a RestApi and TokenPrefs. Each get()
 * pulls one value from each provider and hands both to newInstance, which passes them on by
 * position to the UserHttp constructor.
 */
package com.jalmevel.android.modules.network.http;

import com.jalmevel.android.modules.network.api.RestApi;
import com.jalmevel.android.modules.network.prefs.TokenPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserHttp_Factory implements Factory<UserHttp> {
  private final Provider<RestApi> apiProvider;

  private final Provider<TokenPrefs> tokenPrefsProvider;

  public UserHttp_Factory(Provider<RestApi> apiProvider,
      Provider<TokenPrefs> tokenPrefsProvider) {
    this.apiProvider = apiProvider;
    this.tokenPrefsProvider = tokenPrefsProvider;
  }

  @Override
  public UserHttp get() {
    // Arguments are evaluated left to right, so apiProvider is queried before tokenPrefsProvider,
    // and every call yields a new UserHttp.
    return newInstance(apiProvider.get(), tokenPrefsProvider.get());
  }

  public static UserHttp_Factory create(Provider<RestApi> apiProvider,
      Provider<TokenPrefs> tokenPrefsProvider) {
    return new UserHttp_Factory(apiProvider, tokenPrefsProvider);
  }

  public static UserHttp newInstance(RestApi api, TokenPrefs tokenPrefs) {
    return new UserHttp(api, tokenPrefs);
  }
}
