/*
 * Supplies AccountHttp for injection by forwarding to NetworkModule.provideAccountHttp. The module
 * is the factory's only state, and get() routes through the static method.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.network.managers.AccountHttp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideAccountHttpFactory implements Factory<AccountHttp> {
  private final NetworkModule module;

  public NetworkModule_ProvideAccountHttpFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public AccountHttp get() {
    return provideAccountHttp(module);
  }

  public static NetworkModule_ProvideAccountHttpFactory create(NetworkModule module) {
    return new NetworkModule_ProvideAccountHttpFactory(module);
  }

  public static AccountHttp provideAccountHttp(NetworkModule module) {
    // A null from the module throws a NullPointerException instead of injecting null.
    return Preconditions.checkNotNull(
        module.provideAccountHttp(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
