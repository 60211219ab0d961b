/*
 * Builds FreshDeskHttp objects for Dagger on top of RestApi3rdParty rather than RestApi: each
 * get() takes an api from the stored provider and passes it to the FreshDeskHttp constructor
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
public final class FreshDeskHttp_Factory implements Factory<FreshDeskHttp> {
  /**
   * Because this is typed as RestApi3rdParty, the factory cannot be handed a plain RestApi
   * provider.
   */
  private final Provider<RestApi3rdParty> apiProvider;

  public FreshDeskHttp_Factory(Provider<RestApi3rdParty> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public FreshDeskHttp get() {
    return newInstance(apiProvider.get());
  }

  public static FreshDeskHttp_Factory create(Provider<RestApi3rdParty> apiProvider) {
    return new FreshDeskHttp_Factory(apiProvider);
  }

  public static FreshDeskHttp newInstance(RestApi3rdParty api) {
    return new FreshDeskHttp(api);
  }
}
