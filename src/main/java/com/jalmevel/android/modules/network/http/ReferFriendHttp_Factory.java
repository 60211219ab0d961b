/*
 * Builds ReferFriendHttp objects for Dagger on top of RestApi3rdParty rather than RestApi: each
 * get() takes an api from the stored provider and passes it to the ReferFriendHttp constructor
 * through newInstance.
 */
package com.jalmevel.android.modules.network.http;

import com.jalmevel.android.modules.network.api.RestApi3rdParty;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReferFriendHttp_Factory implements Factory<ReferFriendHttp> {
  private final Provider<RestApi3rdParty> apiProvider;

  public ReferFriendHttp_Factory(Provider<RestApi3rdParty> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ReferFriendHttp get() {
    return newInstance(apiProvider.get());
  }

  public static ReferFriendHttp_Factory create(Provider<RestApi3rdParty> apiProvider) {
    return new ReferFriendHttp_Factory(apiProvider);
  }

  /**
   * Takes a RestApi3rdParty, so callers building a ReferFriendHttp directly must supply that
   * client type, not a plain RestApi.
   */
  public static ReferFriendHttp newInstance(RestApi3rdParty api) {
    return new ReferFriendHttp(api);
  }
}
