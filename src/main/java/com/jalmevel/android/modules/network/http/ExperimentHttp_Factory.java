/*
 * Builds ExperimentHttp objects for Dagger: get() asks the stored RestApi provider for an api and
 * passes it to the ExperimentHttp constructor via newInstance, giving a new object on each call.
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
public final class ExperimentHttp_Factory implements Factory<ExperimentHttp> {
  private final Provider<RestApi> apiProvider;

  public ExperimentHttp_Factory(Provider<RestApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ExperimentHttp get() {
    return newInstance(apiProvider.get());
  }

  /**
   * Wraps a RestApi provider in a factory, and at this point the provider is only stored, not
   * queried.
   */
  public static ExperimentHttp_Factory create(Provider<RestApi> apiProvider) {
    return new ExperimentHttp_Factory(apiProvider);
  }

  public static ExperimentHttp newInstance(RestApi api) {
    return new ExperimentHttp(api);
  }
}
