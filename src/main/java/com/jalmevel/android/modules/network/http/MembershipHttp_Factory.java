/*
 * Builds MembershipHttp objects for Dagger: the factory keeps a RestApi provider, and each get()
 * fetches an api from it and hands it to the MembershipHttp constructor through newInstance.
 */
package com.jalmevel.android.modules.network.http;

import com.jalmevel.android.modules.network.api.RestApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MembershipHttp_Factory implements Factory<MembershipHttp> {
  private final Provider<RestApi> apiProvider;

  public MembershipHttp_Factory(Provider<RestApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MembershipHttp get() {
    // Each call queries apiProvider again and returns a new MembershipHttp, because the factory
    // keeps no built instance.
    return newInstance(apiProvider.get());
  }

  public static MembershipHttp_Factory create(Provider<RestApi> apiProvider) {
    return new MembershipHttp_Factory(apiProvider);
  }

  public static MembershipHttp newInstance(RestApi api) {
    return new MembershipHttp(api);
  }
}
