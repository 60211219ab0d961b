/*
 * Supplies ExperimentHttp to Dagger: create wraps a NetworkModule, and get forwards to its
 * provideExperimentHttp through the static null-checking helper.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.network.managers.ExperimentHttp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideExperimentHttpFactory implements Factory<ExperimentHttp> {
  private final NetworkModule module;

  public NetworkModule_ProvideExperimentHttpFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ExperimentHttp get() {
    return provideExperimentHttp(module);
  }

  public static NetworkModule_ProvideExperimentHttpFactory create(NetworkModule module) {
    return new NetworkModule_ProvideExperimentHttpFactory(module);
  }

  /**
   * Calling this directly skips the factory but keeps the same rule: a null from the module raises
   * NullPointerException.
   */
  public static ExperimentHttp provideExperimentHttp(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideExperimentHttp(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
