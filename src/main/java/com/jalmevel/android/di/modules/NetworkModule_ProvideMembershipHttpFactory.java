/*
 * Supplies MembershipHttp to the dependency graph: each get() calls provideMembershipHttp on the
 * NetworkModule stored at construction, and nothing is cached here, so every call returns whatever
 * the module returns.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.network.managers.MembershipHttp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideMembershipHttpFactory implements Factory<MembershipHttp> {
  private final NetworkModule module;

  public NetworkModule_ProvideMembershipHttpFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public MembershipHttp get() {
    return provideMembershipHttp(module);
  }

  public static NetworkModule_ProvideMembershipHttpFactory create(NetworkModule module) {
    return new NetworkModule_ProvideMembershipHttpFactory(module);
  }

  /**
   * Static, so callers can reach the module method without a factory instance; a null from the
   * module fails at once with a NullPointerException carrying this message.
   */
  public static MembershipHttp provideMembershipHttp(NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMembershipHttp(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
