/*
 * Dagger factory that builds a new InstagramHttp on every get() call from a RestApi3rdParty and an
 * ErrorBuilder taken from their providers.
 */
package com.jalmevel.android.network.managers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class InstagramHttp_Factory implements Factory<InstagramHttp> {
  private final Provider<RestApi3rdParty> apiProvider;

  private final Provider<ErrorBuilder> errorBuilderProvider;

  public InstagramHttp_Factory(Provider<RestApi3rdParty> apiProvider,
      Provider<ErrorBuilder> errorBuilderProvider) {
    this.apiProvider = apiProvider;
    this.errorBuilderProvider = errorBuilderProvider;
  }

  @Override
  public InstagramHttp get() {
    // Both providers are asked on every call, so whether the dependencies are shared depends on
    // their own scopes; the InstagramHttp itself is never cached here.
    return newInstance(apiProvider.get(), errorBuilderProvider.get());
  }

  public static InstagramHttp_Factory create(Provider<RestApi3rdParty> apiProvider,
      Provider<ErrorBuilder> errorBuilderProvider) {
    return new InstagramHttp_Factory(apiProvider, errorBuilderProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build an InstagramHttp without going
   * through the providers.
   */
  public static InstagramHttp newInstance(RestApi3rdParty api, ErrorBuilder errorBuilder) {
    return new InstagramHttp(api, errorBuilder);
  }
}
