/*
 * Exposes AnalyticsHttp to the Dagger graph: get forwards to NetworkModule.provideAnalyticsHttp
 * through the static helper, which turns a null return into an exception.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.network.managers.AnalyticsHttp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideAnalyticsHttpFactory implements Factory<AnalyticsHttp> {
  private final NetworkModule module;

  public NetworkModule_ProvideAnalyticsHttpFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public AnalyticsHttp get() {
    return provideAnalyticsHttp(module);
  }

  public static NetworkModule_ProvideAnalyticsHttpFactory create(NetworkModule module) {
    return new NetworkModule_ProvideAnalyticsHttpFactory(module);
  }

  /**
   * The static form lets callers that already hold the module obtain the value without building a
   * factory object.
   */
  public static AnalyticsHttp provideAnalyticsHttp(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideAnalyticsHttp(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
